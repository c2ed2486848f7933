/*
 * Bound by LocalDataStore.setBridge; loads objects into out arrays; released after priming.
 */
package com.syrovio.model;

interface StoreBridge {

    void bind(LocalDataStore modelStore, DatabaseJni databaseJni);

    void release();

    void loadObjectBytes(int operation, byte[] key, boolean[] loaded, byte[][] payload, byte[][] changes);

}
