// Stand-in for the Flutter engine, a host program that is not rebuilt here (the app's Flutter screens are
// Dart code the tree doesn't hold): an engine with a Dart executor that carries the method channels' calls,
// and no renderer. README: "Stand-ins".
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();

  public FlutterEngine(Context context) {}

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }
}
