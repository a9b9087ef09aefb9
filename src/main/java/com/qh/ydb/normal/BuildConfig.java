package com.qh.ydb.normal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
