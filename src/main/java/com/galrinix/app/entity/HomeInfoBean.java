/*
 * Declares no fields, yet two contracts use it as their success payload.
 */
package com.galrinix.app.entity;

public class HomeInfoBean {
}
