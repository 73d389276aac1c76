/*
 * Subclasses TypeToken so Gson can recover CashNote as the full target type when parsing a stored
 * backup.
 */
package com.belnotix.counter.calculator.denomination.helper;

import data.CashNote;

import com.google.gson.reflect.TypeToken;

public final class SharePref$getBackupNote$type$1 extends TypeToken<CashNote> {}
