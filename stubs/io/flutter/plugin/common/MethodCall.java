// Stand-in for the Flutter engine's method call (see stubs/io/flutter/embedding/engine/FlutterEngine.java).
package io.flutter.plugin.common;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
