// Stand-in for the Flutter engine's Dart executor (see stubs/io/flutter/embedding/engine/FlutterEngine.java).
// No Dart code runs here: the calls the app sends wait, in order, for the Dart side; a call from the Dart
// side reaches the handler the app set on its channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
  private final List<Map.Entry<String, MethodCall>> toDart = new ArrayList<>();

  public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    // No Dart code runs on the host.
  }

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    toDart.add(new java.util.AbstractMap.SimpleImmutableEntry<>(channel, call));
  }

  @Override
  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /** The calls the app has sent to the Dart side, by channel, oldest first. */
  public List<Map.Entry<String, MethodCall>> getCallsToDart() {
    return toDart;
  }

  /** A call from the Dart side on a channel, answered by the app's handler for it. */
  public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) result.notImplemented();
    else handler.onMethodCall(call, result);
  }

  public static class DartEntrypoint {
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String dartEntrypointFunctionName) {
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    public static DartEntrypoint createDefault() {
      return new DartEntrypoint("main");
    }
  }
}
