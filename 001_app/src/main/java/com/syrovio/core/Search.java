/*
 * Builds a platform `SearchView` and restyles its internal children in place. `searchButton`
 * creates the view, points it at a searchable activity through `SearchManager`, then calls
 * `customizeSearchView`. That method sets the hint and then walks the child tree by fixed
 * positions: the layout has the badge at 0, the button at 1 and the edit frame at 2; the frame has
 * the mag icon at 0, the plate at 1 and the submit area at 2; the plate has the text at 0 and the
 * close button at 1. Each finder checks the child count and type, logs a
 * `SearchSpelunkingException` on a mismatch and returns null.
 */
package com.syrovio.core;
import com.syrovio.view.Views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.syrovio.boot.Logging;
import com.syrovio.model.Colors;
import com.syrovio.docs.Localization;
import com.syrovio.quip.R;

public final class Search
{
  private static final String TAG = "Search";

  private Search() {}

  /**
   * Set text & hints for the Quip {@code SearchView}, and additionally customize its style: the
   * search/close button icons, their background, the hint and input text color and typeface.
   *
   * @param searchView The {@code SearchView} to be customized.
   */
  public static void customizeSearchView( SearchView searchView, Style style )
  {
    // Keep the IME from taking over the full screen.
    searchView.setImeOptions( EditorInfo.IME_FLAG_NO_FULLSCREEN );

    // One localized string serves as both the tooltip and the query hint.
    final String searchHint = Localization.__( "Search Quip" );
    Views.setTooltip( searchView, searchHint );
    searchView.setQueryHint( searchHint );

    // Scary code to in-place update the default SearchView style to match Quip's style.
    final LinearLayout searchLayout = findSearchLayout( searchView );
    // Each later lookup starts from a view found earlier, so a null stops the walk. Changes
    // already made stay applied, and all later restyling is skipped.
    if ( searchLayout == null )
      return;

    // collapse the badge view to zero width
    final TextView searchBadge = findSearchBadge( searchLayout );
    if ( searchBadge == null )
      return;
    // The minimum width is zeroed so it cannot hold the badge wider than the zero layout width set
    // below. The params are set again so the view lays out with the change.
    searchBadge.setMinimumWidth( 0 );
    ViewGroup.LayoutParams badgeParams = searchBadge.getLayoutParams();
    badgeParams.width = 0;
    searchBadge.setLayoutParams( badgeParams );

    // restyle the search button
    final ImageView searchButton = findSearchButton( searchLayout );
    if ( searchButton == null )
      return;
    searchButton.setImageResource( style.searchButton );
    searchButton.setBackgroundResource( R.drawable.action_bar_button_background );

    // remove the start margin of the mag icon
    final LinearLayout searchEditFrame = findSearchEditFrame( searchLayout );
    if ( searchEditFrame == null )
      return;
    final ImageView searchMagIcon = findSearchMagIcon( searchEditFrame );
    if ( searchMagIcon == null )
      return;
    // The cast relies on the parent being the edit frame, which `findSearchEditFrame` has checked
    // is a `LinearLayout`.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchMagIcon.getLayoutParams();
    updateSearchMagLayoutParams( params );
    searchMagIcon.setLayoutParams( params );

    // restyle the text field using our own drawables and colors
    final LinearLayout searchPlate = findSearchPlate( searchEditFrame );
    if ( searchPlate == null )
      return;
    final AutoCompleteTextView searchSrcText = findSearchSrcText( searchPlate );
    if ( searchSrcText == null )
      return;
    // The hint and text colors and the plate, icon and submit drawables all come from the chosen
    // `Style`.
    searchSrcText.setTypeface( Typefaces.Roboto.kMedium );
    searchPlate.setBackgroundResource( style.searchPlateBackground );
    searchMagIcon.setImageResource( style.searchMagIcon );
    searchSrcText.setHintTextColor( style.searchHintTextColor );
    searchSrcText.setTextColor( style.searchTextColor );

    // restyle the search close button
    final ImageView searchCloseButton = findSearchCloseButton( searchPlate );
    if ( searchCloseButton == null )
      return;
    searchCloseButton.setImageResource( style.searchCloseButton );

    // restyle the submit area background
    final LinearLayout submitArea = findSubmitArea( searchEditFrame );
    if ( submitArea == null )
      return;
    submitArea.setBackgroundResource( style.submitAreaBackground );
  }

  /**
   * A search view whose queries go to the given searchable activity, styled as above.
   */
  public static SearchView searchButton( Activity activity, Class<? extends Activity> searchActivity, Style style )
  {
    SearchView searchView = new SearchView( activity );
    SearchManager searchManager = (SearchManager) activity.getSystemService( Context.SEARCH_SERVICE );
    // Queries are routed to `searchActivity` through the searchable info of that component.
    searchView.setSearchableInfo( searchManager.getSearchableInfo( new ComponentName( activity, searchActivity ) ) );
    customizeSearchView( searchView, style );
    return searchView;
  }

  @TargetApi( Build.VERSION_CODES.JELLY_BEAN_MR1 )
  private static void updateSearchMagLayoutParams( LinearLayout.LayoutParams params )
  {
    if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 )
    {
      params.setMargins( 0, 0, 0, 0 );
    }
    else
    {
      params.setMarginStart( 0 );
    }
  }

  /**
   * Unlike the other finders, this one requires exactly one child, not at least N.
   */
  private static LinearLayout findSearchLayout( SearchView searchView )
  {
    if ( searchView.getChildCount() != 1 )
    {
      logException( "Search view has " + searchView.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchView.getChildAt( 0 ) instanceof LinearLayout ) )
    {
      logException( "Search layout is of wrong type: " + searchView.getChildAt( 0 ).getClass() );
      return null;
    }
    return (LinearLayout) searchView.getChildAt( 0 );
  }

  /**
   * Each finder checks that the count covers the index it reads, then checks the type. For
   * example, a layout with 2 children makes `findSearchEditFrame` log "has only 2 children" and
   * return null.
   */
  private static TextView findSearchBadge( LinearLayout searchLayout )
  {
    if ( searchLayout.getChildCount() < 1 )
    {
      logException( "Search layout has only " + searchLayout.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchLayout.getChildAt( 0 ) instanceof TextView ) )
    {
      logException( "Search badge is of wrong type: " + searchLayout.getChildAt( 0 ).getClass() );
      return null;
    }
    return (TextView) searchLayout.getChildAt( 0 );
  }

  /**
   * Index 1 of the layout.
   */
  private static ImageView findSearchButton( LinearLayout searchLayout )
  {
    if ( searchLayout.getChildCount() < 2 )
    {
      logException( "Search layout has only " + searchLayout.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchLayout.getChildAt( 1 ) instanceof ImageView ) )
    {
      logException( "Search button is of wrong type: " + searchLayout.getChildAt( 1 ).getClass() );
      return null;
    }
    return (ImageView) searchLayout.getChildAt( 1 );
  }

  /**
   * Index 2 of the layout. Its children hold the mag icon, plate and submit area.
   */
  private static LinearLayout findSearchEditFrame( LinearLayout searchLayout )
  {
    if ( searchLayout.getChildCount() < 3 )
    {
      logException( "Search layout has only " + searchLayout.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchLayout.getChildAt( 2 ) instanceof LinearLayout ) )
    {
      logException(
          "Search edit frame is of wrong type: " + searchLayout.getChildAt( 2 ).getClass() );
      return null;
    }
    return (LinearLayout) searchLayout.getChildAt( 2 );
  }

  /**
   * Index 0 of the edit frame.
   */
  private static ImageView findSearchMagIcon( LinearLayout searchEditFrame )
  {
    if ( searchEditFrame.getChildCount() < 1 )
    {
      logException(
          "Search edit frame has only " + searchEditFrame.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchEditFrame.getChildAt( 0 ) instanceof ImageView ) )
    {
      logException(
          "Search mag icon is of wrong type: " + searchEditFrame.getChildAt( 0 ).getClass() );
      return null;
    }
    return (ImageView) searchEditFrame.getChildAt( 0 );
  }

  /**
   * Index 1 of the edit frame. Its children hold the text field and close button.
   */
  private static LinearLayout findSearchPlate( LinearLayout searchEditFrame )
  {
    if ( searchEditFrame.getChildCount() < 2 )
    {
      logException(
          "Search edit frame has only " + searchEditFrame.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchEditFrame.getChildAt( 1 ) instanceof LinearLayout ) )
    {
      logException(
          "Search plate is of wrong type: " + searchEditFrame.getChildAt( 1 ).getClass() );
      return null;
    }
    return (LinearLayout) searchEditFrame.getChildAt( 1 );
  }

  /**
   * Index 0 of the plate. `AutoCompleteTextView` is required so the typeface and colors can be set
   * on it.
   */
  private static AutoCompleteTextView findSearchSrcText( LinearLayout searchPlate )
  {
    if ( searchPlate.getChildCount() < 1 )
    {
      logException( "Search plate has only " + searchPlate.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchPlate.getChildAt( 0 ) instanceof AutoCompleteTextView ) )
    {
      logException(
          "Search src text is of wrong type: " + searchPlate.getChildAt( 0 ).getClass() );
      return null;
    }
    return (AutoCompleteTextView) searchPlate.getChildAt( 0 );
  }

  /**
   * Index 1 of the plate.
   */
  private static ImageView findSearchCloseButton( LinearLayout searchPlate )
  {
    if ( searchPlate.getChildCount() < 2 )
    {
      logException( "Search plate has only " + searchPlate.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchPlate.getChildAt( 1 ) instanceof ImageView ) )
    {
      logException(
          "Search close button is of wrong type: " + searchPlate.getChildAt( 1 ).getClass() );
      return null;
    }
    return (ImageView) searchPlate.getChildAt( 1 );
  }

  /**
   * Shares index 2 with `findSearchEditFrame`, but is read from the edit frame rather than the
   * layout.
   */
  private static LinearLayout findSubmitArea( LinearLayout searchEditFrame )
  {
    if ( searchEditFrame.getChildCount() < 3 )
    {
      logException(
          "Search edit frame has only " + searchEditFrame.getChildCount() + " children." );
      return null;
    }
    if ( ! ( searchEditFrame.getChildAt( 2 ) instanceof LinearLayout ) )
    {
      logException(
          "Submit area is of wrong type: " + searchEditFrame.getChildAt( 2 ).getClass() );
      return null;
    }
    return (LinearLayout) searchEditFrame.getChildAt( 2 );
  }

  /**
   * The error is wrapped in an exception and logged rather than thrown, so a changed `SearchView`
   * layout only leaves styling undone.
   */
  private static void logException( final String error )
  {
    Logging.logException( TAG, new SearchSpelunkingException( error ) );
  }

  /**
   * A dedicated type keeps these layout mismatch reports separate from other logged exceptions.
   */
  private static class SearchSpelunkingException extends RuntimeException
  {
    public SearchSpelunkingException( String error )
    {
      super( error );
    }
  }

  /**
   * Arguments follow the constructor order. Colors are ARGB ints, and the other values are
   * drawable resource IDs. Both styles share the search button and close button drawables, and
   * differ in the plate, mag icon, colors and submit area.
   */
  public enum Style
  {
    DARK(
        R.drawable.button_search_inverse,
        R.drawable.textfield_searchview,
        R.drawable.button_search_inverse,
        Colors.res( R.color.half_transparent_white ),
        Color.WHITE,
        R.drawable.button_x_inverse,
        R.drawable.textfield_searchview_right ),
    LIGHT(
        R.drawable.button_search_inverse,
        R.drawable.textfield_searchview_light,
        R.drawable.button_search,
        Colors.res( R.color.light_text_input_hint ),
        Color.BLACK,
        R.drawable.button_x_inverse,
        R.drawable.textfield_searchview_right_light );

    /**
     * Package-private so `customizeSearchView` reads the fields directly.
     */
    final int searchButton;
    final int searchPlateBackground;
    final int searchMagIcon;
    final int searchHintTextColor;
    final int searchTextColor;
    final int searchCloseButton;
    final int submitAreaBackground;

    Style(
        int searchButton,
        int searchPlateBackground,
        int searchMagIcon,
        int searchHintTextColor,
        int searchTextColor,
        int searchCloseButton,
        int submitAreaBackground )
    {
      this.searchButton = searchButton;
      this.searchPlateBackground = searchPlateBackground;
      this.searchMagIcon = searchMagIcon;
      this.searchHintTextColor = searchHintTextColor;
      this.searchTextColor = searchTextColor;
      this.searchCloseButton = searchCloseButton;
      this.submitAreaBackground = submitAreaBackground;
    }
  }
}
