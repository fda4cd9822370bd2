package com.aa.xvline;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
