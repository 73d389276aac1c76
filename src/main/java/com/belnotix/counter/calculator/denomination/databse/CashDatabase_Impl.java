/*
 * Concrete database that builds its setup objects on request and lazily creates one shared
 * CashDao. d builds its result from empty column and foreign-key maps plus the name
 * "Cash_database". e wraps the config and a CashDatabaseDelegate in an open callback and asks
 * config.c to produce the result from it. cashDao uses double-checked locking so concurrent
 * callers all get the same instance.
 */
package com.belnotix.counter.calculator.denomination.databse;

import delegate.CashDatabaseDelegate;

import V0.g_2;

import data.CashDao;

import com.google.android.material.datepicker.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.i;
import o0.q_2;

import s0.b_2;

public final class CashDatabase_Impl extends CashDatabase {

    /**
     * Volatile so that a thread reading it outside the lock sees a CashDao fully constructed by
     * another thread.
     */
    public volatile CashDao _cashDao;

    @Override
    public q_2 d() {
        HashMap _columnsCashDatabase = new HashMap(0);
        HashMap _foreignKeysCashDatabase = new HashMap(0);
        return new q_2(this, _columnsCashDatabase, _foreignKeysCashDatabase, "Cash_database");
    }

    @Override
    public b_2 e(i config) {
        p_2 _openCallback =
                new p_2(config, new CashDatabaseDelegate(this), "cab56b25aec4244fafb57f62aef887d2", "0e361c46af244ce1b61fe4dc2666e42e");
        g_2 _configuration = new g_2(config.a, config.b, _openCallback, false);
        return config.c.a(_configuration);
    }

    @Override
    public List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public Set h() {
        return new HashSet();
    }

    @Override
    public Map i() {
        HashMap _innerMap = new HashMap();
        // CashDao is registered as a key with an empty list as its value.
        _innerMap.put(CashDao.class, Collections.emptyList());
        return _innerMap;
    }

    @Override
    public CashDao cashDao() {
        if (_cashDao != null) {
            return _cashDao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating their own CashDao.
            synchronized (this) {
                if (_cashDao == null) {
                    _cashDao = new CashDao(this);
                }
                return _cashDao;
            }
        }
    }
}
