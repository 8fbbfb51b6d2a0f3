/*
 * Stand-in for the ad service's SDK (not served under this name). There is no ad network here:
 * this file holds only the members the app calls.
 */
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's AdError, which has getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
