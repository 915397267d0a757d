/*
 * Stand-in for the ARCore device library (com.google.ar.core), which is not served here: only the
 * members that the Torrerio Android classes call. There is no AR device behind it.
 */
package com.google.ar.core.exceptions;

/**
 * Extends Exception directly here; in ARCore it extends UnavailableException.
 */
public class UnavailableArcoreNotInstalledException extends Exception {
}
