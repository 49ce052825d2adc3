package org.cocos2dx.shcygame.downj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
