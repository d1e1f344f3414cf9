package com.android.tools.r8.annotations;

/**
 * Stand-in for R8's marker of the classes it synthesizes; it carries no behaviour.
 */
public @interface SynthesizedClassV2 {
    int kind();

    String versionHash();
}
