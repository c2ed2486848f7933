package com.syrovio.quip;

import sync.ApiClient;

/**
 * Adds no behaviour of its own; everything comes from ApiClient.
 */
public class StubProvider extends ApiClient
{
}
