package com.syrovio.docs;

/**
 *  A simple exception that is thrown to crash the app on purpose.
 */
public class CrashedOnPurposeException extends RuntimeException {

}
