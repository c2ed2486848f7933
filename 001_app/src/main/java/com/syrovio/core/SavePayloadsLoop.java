package com.syrovio.core;

import com.syrovio.boot.Logging;
import com.syrovio.data.Database;

/**
 * A loop that sends the data queued in the database's network queue to the server and merges the
 * server's response back into the database.
 */
class SavePayloadsLoop extends Loop
{
  private static final String TAG = "SavePayloadsLoop";

  private long _lastPayloadSentMillis = 0l;

  SavePayloadsLoop( Syncer syncer )
  {
    super( "SavePayloadsLoop", syncer, 1000L, 10000L );
  }

  @Override
  public boolean runInBackground()
  {
    return true;
  }

  public void scheduleWithDelay( Database database )
  {
    // If we just sent a payload, make sure the next one is delayed properly.
    final long timeSinceLast = System.currentTimeMillis() - _lastPayloadSentMillis;
    // The database chooses the delay from the time since the last successful send. Before any
    // send, _lastPayloadSentMillis is 0, so the elapsed time is very large.
    final long delay = database.delaySendingNetworkQueue( timeSinceLast );
    Logging.d( TAG, "Belating network queue by: " + delay + "ms" );
    schedule( delay );
  }

  @Override
  public void step( final Callback<Long> onComplete )
  {
    final Database database = _syncer.getDatabase();
    final byte[] request = database.claimNetworkQueue();
    // A null request means the queue is empty. The step completes without error and marks no
    // messages.
    if ( request == null )
    {
      onComplete.onResult( null );
      return;
    }
    database.getMessages().setLocalMessagesSaving();

    Api.savePayloadsAsync( request, new Callback<byte[]>()
    {
      @Override
      public void onResult( byte[] response )
      {
        // Once the loop is closed, the response is dropped and onComplete is never called.
        if ( isClosed() )
        {
          return;
        }
        // Only set on success, so a failed send does not delay the next attempt.
        _lastPayloadSentMillis = System.currentTimeMillis();
        database.mergeFromNetwork( request, response );
        database.getMessages().setLocalMessagesSaved();
        onComplete.onResult( null );
      }

      @Override
      public void onError( Throwable t )
      {
        if ( isClosed() )
        {
          return;
        }
        // Puts the claimed request back in the queue so a later step resends it.
        database.revertNetworkQueue( request );
        database.getMessages().setLocalMessagesError();
        onComplete.onError( t );
      }
    } );
  }

  @Override
  public void stopUpdating()
  {
    // Only stop when paused; otherwise keep this loop running.
    if ( _state == State.kPaused )
    {
      super.stopUpdating();
    }
  }
}
