package app.grpc.stub;

import io.grpc.CallOptions;

import java.util.concurrent.Executor;

import com.google.common.base.Preconditions;

/**
 * Both fields are final, so each with... method yields a separately built stub and this one keeps
 * its own channel and options.
 */
public abstract class AbstractStub<S extends AbstractStub<S>> {

  private final hg.b_2 channel;
  private final CallOptions callOptions;

  protected AbstractStub(hg.b_2 channel, CallOptions callOptions) {
    this.channel = Preconditions.checkNotNull(channel, "channel");
    this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
  }

  public final CallOptions getCallOptions() {
    return callOptions;
  }

  public final S withCallOption(hg.a_2 option) {
    return build(channel, callOptions.k(option));
  }

  public final S withExecutor(Executor executor) {
    return build(channel, callOptions.withExecutor(executor));
  }

  /**
   * Must return a stub of the concrete type S over exactly these arguments, because every with...
   * method returns its result.
   */
  protected abstract S build(hg.b_2 channel, CallOptions callOptions);

  public interface StubFactory<T extends AbstractStub<T>> {
    T create(hg.b_2 channel, CallOptions callOptions);
  }
}
