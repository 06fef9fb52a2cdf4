// Stand-in for the Flutter engine's fragment-based screen (see stubs/io/flutter/embedding/engine/FlutterEngine.java).
package io.flutter.embedding.android;

import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
  /** Registers the app's plugins with the engine; the stand-in engine runs no plugins. */
  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  public static FlutterActivity.CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
    return new FlutterActivity.CachedEngineIntentBuilder(FlutterFragmentActivity.class, cachedEngineId);
  }
}
