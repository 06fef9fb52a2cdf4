/*
 * Non-instantiable holder of the call-option key and enum that stubs use to record whether they
 * are blocking, future or async.
 */
package app.grpc.stub;

import io.grpc.CallOptions;

import java.util.logging.Logger;

public final class StubHelper {

  private static final Logger LOGGER = Logger.getLogger(StubHelper.class.getName());

  static final CallOptions.Key<StubType> STUB_TYPE_OPTION =
      CallOptions.Key.create("internal-stub-type");

  enum StubType {
    BLOCKING,
    FUTURE,
    ASYNC,
  }

  private StubHelper() {
  }

}
