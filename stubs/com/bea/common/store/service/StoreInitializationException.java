// Stand-in for the host server's store exception.
package com.bea.common.store.service;

public class StoreInitializationException extends RuntimeException {
  public StoreInitializationException(String message, Throwable cause) { super(message, cause); }
}
