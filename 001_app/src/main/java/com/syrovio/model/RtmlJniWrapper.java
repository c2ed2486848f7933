/*
 * Bridges Java protos and ByteStrings to the native RTML calls. Each call serializes its inputs to
 * byte arrays and passes them to RtmlJni. Tagging results come back as bytes and are parsed into
 * RTMLElements, and paragraph-notifier results are wrapped back into a ByteString.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.threads;

/**
 * Wraps RtmlJni and parses its native results into protos.
 */
class RtmlJniWrapper {
	private final RtmlJni _rtmlJni;

	RtmlJniWrapper(DatabaseJni db) {
		_rtmlJni = new RtmlJni(db);
	}

	threads.RTMLElements linkifyAndTagForMessage(ByteString l1Rtml,
										 threads.Mentions mentions,
										 threads.RTMLLimits.Limit limit) {
		// Mentions are serialized once and the same bytes feed both the linkify step and the
		// tagging step.
		byte[] mentionsBytes = mentions.toByteArray();
		// The static Linkify call turns the l1 input into the l0 bytes that applyTags then
		// consumes.
		byte[] l0Rtml = RtmlJni.Linkify(l1Rtml.toByteArray(), mentionsBytes);
		return Protos.parse(threads.RTMLElements.getDefaultInstance().getParserForType(),
				_rtmlJni.applyTags(l0Rtml,
						mentionsBytes,
						limit.getNumber(),
						RtmlParser.DEFAULT_CLASS.getNumber(),
						Loopers.onMainThread()));
	}

	threads.RTMLElements tags(ByteString rtml,
							  threads.RTMLLimits.Limit limit,
							  threads.DiffGroup.Diff.Class diffClass) {
		return Protos.parse(threads.RTMLElements.getDefaultInstance().getParserForType(),
				_rtmlJni.applyTags(rtml.toByteArray(), null, limit.getNumber(),
						diffClass.getNumber(), Loopers.onMainThread()));
	}

	ByteString insertParagraphNotifiersRtml(
			ByteString rtml, threads.Mentions mentions, int rollout) {
		byte[] mentionsBytes = mentions.toByteArray();
		return Strs.newLiteralByteStringUnsafe(
				RtmlJni.InsertParagraphNotifiersRtml(rtml.toByteArray(), mentionsBytes, rollout));
	}
}
