package com.stx.core.mvp;

/**
 * Marker for the model side of a contract.
 */
public interface IModel {
}
