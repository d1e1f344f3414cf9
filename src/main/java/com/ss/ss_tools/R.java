package com.ss.ss_tools;

public final class R {
    private R() {}
}
