package io.dalvedex.android;

public final class R {
    private R() { }
}
