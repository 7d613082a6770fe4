package com.elbebex.location.bmap;

public final class R {
    private R() {
    }
}
