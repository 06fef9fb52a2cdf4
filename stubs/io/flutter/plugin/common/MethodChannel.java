// Stand-in for the Flutter engine's method channel (see stubs/io/flutter/embedding/engine/FlutterEngine.java).
package io.flutter.plugin.common;

public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    // The call goes to the messenger as a MethodCall object with no result callback, whereas
    // Flutter's MethodChannel first encodes it to bytes with its codec.
    messenger.send(name, new MethodCall(method, arguments), null);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler);
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
