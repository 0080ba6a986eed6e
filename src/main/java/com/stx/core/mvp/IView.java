package com.stx.core.mvp;

/**
 * Marker for the view side of a contract.
 */
public interface IView {
}
