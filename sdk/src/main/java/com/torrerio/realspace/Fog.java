package com.torrerio.realspace;

/**
 * 雾效果类。已弃用：场景不再使用雾效果，Scene.setFog 不起作用。
 */
public class Fog {
}
