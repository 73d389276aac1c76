/*
 * Declares an abstract database type whose only added member is an abstract accessor returning a
 * CashDao.
 */
package com.belnotix.counter.calculator.denomination.databse;

import data.CashDao;

import o0.v_2;

public abstract class CashDatabase extends v_2 {

    public abstract CashDao cashDao();
}
