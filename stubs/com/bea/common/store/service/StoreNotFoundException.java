// Stand-in for the host server's store exception.
package com.bea.common.store.service;

public class StoreNotFoundException extends RuntimeException {
  public StoreNotFoundException(String message, Throwable cause) { super(message, cause); }
}
