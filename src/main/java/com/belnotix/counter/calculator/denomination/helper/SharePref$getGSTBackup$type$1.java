/*
 * Subclasses TypeToken so Gson can recover GstBackup as the full target type when parsing a stored
 * backup.
 */
package com.belnotix.counter.calculator.denomination.helper;

import com.google.gson.reflect.TypeToken;

import gst.GstBackup;

public final class SharePref$getGSTBackup$type$1 extends TypeToken<GstBackup> {}
