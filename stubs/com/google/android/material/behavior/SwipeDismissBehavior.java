// Stand-in for the Material components' swipe-to-dismiss behavior (compile-only).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
}
