// Stand-in for the Flutter engine's messenger (see stubs/io/flutter/embedding/engine/FlutterEngine.java):
// carries method calls between the app and the Dart side by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  void send(String channel, MethodCall call, MethodChannel.Result result);

  void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
