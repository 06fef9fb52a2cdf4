/*
 * Base for async stubs. Its static helpers build a stub through a StubFactory after tagging the
 * call options with the ASYNC stub type under StubHelper.STUB_TYPE_OPTION.
 */
package app.grpc.stub;

import io.grpc.CallOptions;

public abstract class AbstractAsyncStub<S extends AbstractAsyncStub<S>> extends AbstractStub<S> {
  protected AbstractAsyncStub(io.grpc.Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }

  public static <T extends AbstractStub<T>> T newAsyncStub(
      AbstractStub.StubFactory<T> factory, io.grpc.Channel channel) {
    // Starts from CallOptions.DEFAULT, so the stub-type tag is the only option set.
    return newAsyncStubWithOptions(factory, channel, CallOptions.DEFAULT);
  }

  /**
   * The caller's options are kept and the ASYNC tag is added on top before the factory runs.
   */
  public static <T extends AbstractStub<T>> T newAsyncStubWithOptions(
      AbstractStub.StubFactory<T> factory, io.grpc.Channel channel, CallOptions callOptions) {
    return factory.create(
        channel, callOptions.withOption(StubHelper.STUB_TYPE_OPTION, StubHelper.StubType.ASYNC));
  }
}
