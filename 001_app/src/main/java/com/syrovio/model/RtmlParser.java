/*
 * Gives model code one object per database for RTML work. It builds a native wrapper from the
 * database's JNI handle and forwards each call to it unchanged.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.proto.threads;

/**
 * Thin convenience wrapper around RTMLJNI used for parsing RTML.
 */
public class RtmlParser {
	/**
	 * Diff class used by the message tagging path in RtmlJniWrapper.
	 */
	public static final threads.DiffGroup.Diff.Class DEFAULT_CLASS =
			threads.DiffGroup.Diff.Class.TRACK_CHANGES;

	private final RtmlJniWrapper _rtmlJni;

	public RtmlParser(Database db) {
		_rtmlJni = new RtmlJniWrapper(db.getJni());
	}

	public threads.RTMLElements linkifyAndTagForMessage(ByteString l1Rtml,
									threads.Mentions mentions,
									threads.RTMLLimits.Limit limit) {
		return _rtmlJni.linkifyAndTagForMessage(l1Rtml, mentions, limit);
	}

	public ByteString insertParagraphNotifiersRtml(ByteString rtml,
											threads.Mentions mentions,
											int rollout) {
		return _rtmlJni.insertParagraphNotifiersRtml(rtml, mentions, rollout);
	}

	public threads.RTMLElements tags(ByteString rtml,
									 threads.RTMLLimits.Limit limit,
									 threads.DiffGroup.Diff.Class diffClass) {
		return _rtmlJni.tags(rtml, limit, diffClass);
	}
}
