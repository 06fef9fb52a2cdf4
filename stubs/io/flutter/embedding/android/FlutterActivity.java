// Stand-in for the Flutter engine's screen (see stubs/io/flutter/embedding/engine/FlutterEngine.java): it
// hosts the cached engine named by its intent; with no renderer it shows an empty view.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class FlutterActivity extends Activity {
  static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
  }

  public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
    return new CachedEngineIntentBuilder(FlutterActivity.class, cachedEngineId);
  }

  public static class CachedEngineIntentBuilder {
    private final Class<? extends Activity> activityClass;
    private final String cachedEngineId;

    public CachedEngineIntentBuilder(Class<? extends Activity> activityClass, String cachedEngineId) {
      this.activityClass = activityClass;
      this.cachedEngineId = cachedEngineId;
    }

    public Intent build(Context context) {
      return new Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
    }
  }
}
