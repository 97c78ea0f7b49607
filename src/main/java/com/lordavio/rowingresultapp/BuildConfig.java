package com.lordavio.rowingresultapp;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
