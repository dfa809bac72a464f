// Stand-in for the Unity runtime (unity-classes.jar from the Unity editor, native, never on Maven).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
