package app.ui;

import android.text.Spanned;

import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.model.ModelStore;
import com.syrovio.model.RtmlService;

import app.proto.RegistryInitializer;
import app.proto.ThumbnailSize;
import app.text3.Spans;
import app.text3.Spans.RenderFlag;
import app.text3.Spans.SpanType;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Text built from RTML, cached per key: getInstance() is the shared cache, getInstanceFor(key) one
 * per key (a typeface set, or a (metrics, typefaces) pair; equal keys share one cache). The maps
 * are weak, so a get may miss and callers then build the text with one of the create methods.
 */
public class SpannedCache {
  private static final Map<Object, SpannedCache> sCaches = Maps.newHashMap();

  private final Map<ByteString, Spanned> spanned = QuipCollections.newWeakMap();
  private final Map<ByteString, Spanned> suppressGlyphsSpanned = QuipCollections.newWeakMap();
  private final Map<ByteString, Spanned> mediumBoldSpanned = QuipCollections.newWeakMap();

  public static SpannedCache getInstance() {
    return getInstanceFor(null);
  }

  public static SpannedCache getInstanceFor(Object key) {
    SpannedCache cache = sCaches.get(key);
    if (cache == null) {
      cache = new SpannedCache();
      sCaches.put(key, cache);
    }
    return cache;
  }

  private SpannedCache() {
  }

  public Spanned getSpanned(ByteString rtml) {
    return spanned.get(rtml);
  }

  public Spanned getSuppressGlyphsSpanned(ByteString rtml) {
    return suppressGlyphsSpanned.get(rtml);
  }

  public Spanned getMediumBoldSpanned(ByteString rtml) {
    return mediumBoldSpanned.get(rtml);
  }

  public Spanned createSpanned(ByteString rtml, ThumbnailSize size,
      RegistryInitializer.Document.Change.ChangeKind changeKind, Map<SpanType, Object> styles,
      ByteString rootDocId) {
    return createSpannedWithOptions(rtml, size, changeKind, styles, null,
        EnumSet.noneOf(RenderFlag.class), rootDocId);
  }

  /** Tags the RTML in the root document's store and builds its text with the given flags. */
  public Spanned createSpannedWithOptions(ByteString rtml, ThumbnailSize size,
      RegistryInitializer.Document.Change.ChangeKind changeKind, Map<SpanType, Object> styles,
      Set<?> unknownUsers, EnumSet<RenderFlag> flags, ByteString rootDocId) {
    RegistryInitializer.RtmlResult result = rtmlService(rootDocId).fetchTags(rtml, size, changeKind);
    return put(rtml, Spans.toSpanned(result.getElementsList(), styles, unknownUsers, flags, false),
        flags);
  }

  /** Linkifies the RTML of a formatted text against its snapshot and builds its text. */
  public Spanned createSpannedFromLayout(ByteString rtml, RegistryInitializer.Snapshot snapshot,
      Map<SpanType, Object> styles, Set<?> unknownUsers, EnumSet<RenderFlag> flags,
      ByteString rootDocId) {
    RegistryInitializer.RtmlResult result =
        rtmlService(rootDocId).linkify(rtml, snapshot, ThumbnailSize.ANNOTATION_ALIAS);
    return put(rtml, Spans.toSpanned(result.getElementsList(), styles, unknownUsers, flags, false),
        flags);
  }

  private static RtmlService rtmlService(ByteString rootDocId) {
    return ModelStore.getSyncer(rootDocId).getConnection().getIndexer();
  }

  /** SUPPRESS_GLYPHS wins over MEDIUM_BOLD, the order the getters read them in. */
  private Spanned put(ByteString rtml, Spanned text, EnumSet<RenderFlag> flags) {
    if (flags.contains(RenderFlag.SUPPRESS_GLYPHS)) {
      suppressGlyphsSpanned.put(rtml, text);
    } else if (flags.contains(RenderFlag.MEDIUM_BOLD)) {
      mediumBoldSpanned.put(rtml, text);
    } else {
      spanned.put(rtml, text);
    }
    return text;
  }
}
