/*
 * Holds four nested message types: a wrapper Info with a Type selector and optional IssueInfo,
 * CommitInfo and PullRequestInfo parts, the last carrying a list of FileInfo entries. It also
 * holds the descriptors and accessor tables those types look up. Each type's static parser runs a
 * private constructor that loops over wire tags, fills fields and sets one presence bit per field;
 * each Builder collects values, merges other messages field by field and copies itself into a new
 * message in d(). Size, write, equals and hashCode all test the same presence bits, so a field
 * counts only once its bit is set. The static fields of InfoProto depend on each other and must
 * initialise in the order declared.
 */
package app.repoinfo;

import e2.AbstractMessage;
import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.GeneratedMessageV3;
import e2.Internal;
import e2.InvalidProtocolBufferException;
import e2.LazyStringArrayList;
import e2.LazyStringList;
import e2.Message;
import e2.MessageLite;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.ProtocolMessageEnum;
import e2.ProtocolStringList;
import e2.RepeatedFieldBuilderV3;
import e2.SingleFieldBuilderV3;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class InfoProto {
	/**
	 * The file descriptor is declared first because static initialisers run in textual order and
	 * the ones below call getDescriptor(); declared later, it would still be null when they
	 * dereference it.
	 */
	private static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.t(
			new String[] { "" }, new Descriptors.FileDescriptor[] {});
	/**
	 * Info is entry 0 of the file descriptor's o() list; IssueInfo, CommitInfo and PullRequestInfo
	 * are then read at indexes 0, 1 and 2 of Info's q() list, whatever order their Java classes
	 * appear in below.
	 */
	private static final Descriptors.Descriptor infoDescriptor = (Descriptors.Descriptor) getDescriptor()
			.o().get(0);
	/**
	 * Accessor names follow field-number order: Type is field 1, IssueInfo 2, CommitInfo 3 and
	 * PullRequestInfo 4, the same numbers Info.t() writes under.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable infoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			infoDescriptor, new String[] { "Type", "IssueInfo", "CommitInfo", "PullRequestInfo" });
	private static final Descriptors.Descriptor issueInfoDescriptor = (Descriptors.Descriptor) infoDescriptor
			.q().get(0);
	/**
	 * Ten names, Repo as field 1 through UpdatedAtMs as field 10, matching the numbers
	 * IssueInfo.t() writes; Assignees (5) and Labels (8) are the repeated string fields.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable issueInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			issueInfoDescriptor, new String[] { "Repo", "Number", "Author", "Title", "Assignees", "FetchUsec",
					"IsClosed", "Labels", "Body", "UpdatedAtMs" });
	private static final Descriptors.Descriptor commitInfoDescriptor = (Descriptors.Descriptor) infoDescriptor
			.q().get(1);
	/**
	 * Five names for fields 1 to 5, in the order CommitInfo.t() writes them.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable commitInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			commitInfoDescriptor, new String[] { "Repo", "Hash", "Author", "Message", "FetchUsec" });
	private static final Descriptors.Descriptor pullRequestInfoDescriptor = (Descriptors.Descriptor) infoDescriptor
			.q().get(2);
	/**
	 * Nine names; Reviewers is field 8 and ChangedFiles field 9, the repeated FileInfo messages.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable pullRequestInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			pullRequestInfoDescriptor, new String[] { "Repo", "Number", "Author", "Title", "FetchUsec", "IsMerged",
					"IsClosed", "Reviewers", "ChangedFiles" });
	/**
	 * FileInfo sits one level deeper: it is entry 0 of PullRequestInfo's q() list, not of Info's.
	 */
	private static final Descriptors.Descriptor fileInfoDescriptor = (Descriptors.Descriptor) pullRequestInfoDescriptor
			.q().get(0);
	private static final GeneratedMessageV3.FieldAccessorTable fileInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			fileInfoDescriptor, new String[] { "Filename", "Additions", "Deletions", "Md5Hash" });

	/**
	 * Package-level getters for the descriptors and tables; the nested classes reach them from
	 * getDescriptor(), V(), Z() and their builders' g().
	 */
	static Descriptors.Descriptor getCommitInfoDescriptor() {
		return commitInfoDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getCommitInfoFieldAccessorTable() {
		return commitInfoFieldAccessorTable;
	}

	static Descriptors.Descriptor getIssueInfoDescriptor() {
		return issueInfoDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getIssueInfoFieldAccessorTable() {
		return issueInfoFieldAccessorTable;
	}

	static Descriptors.Descriptor getFileInfoDescriptor() {
		return fileInfoDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getFileInfoFieldAccessorTable() {
		return fileInfoFieldAccessorTable;
	}

	static Descriptors.Descriptor getPullRequestInfoDescriptor() {
		return pullRequestInfoDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getPullRequestInfoFieldAccessorTable() {
		return pullRequestInfoFieldAccessorTable;
	}

	static Descriptors.Descriptor getInfoDescriptor() {
		return infoDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getInfoFieldAccessorTable() {
		return infoFieldAccessorTable;
	}

	/**
	 * Also called during this class's own static initialisation, which is why fileDescriptor has
	 * to be assigned before the descriptor fields.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * Top-level message: an optional Type plus up to three optional sub-messages, each tracked by
	 * one bit of bitField0 (Type 0x1, IssueInfo 0x2, CommitInfo 0x4, PullRequestInfo 0x8). Setting
	 * one part does not clear the others, and the Type value is stored independently of which
	 * parts are present, so several parts can coexist whatever Type says.
	 */
	public static final class Info extends GeneratedMessageV3 implements MessageOrBuilder {

		/**
		 * Wire numbers 0, 1 and 2; a() returns a constant's number and valueOf/forNumber map a
		 * number back.
		 */
		public enum Type implements ProtocolMessageEnum {
			ISSUE(0),
			COMMIT(1),
			PULL_REQUEST(2);

			private final int value;

			@Override
			public final int a() {
				return value;
			}

			/**
			 * Example: valueOf(2) gives PULL_REQUEST, while valueOf(3) or valueOf(-1) give null;
			 * the parser and getType both handle that null rather than pass it on.
			 */
			public static Type valueOf(int value) {
				switch (value) {
				case 0:
					return ISSUE;
				case 1:
					return COMMIT;
				case 2:
					return PULL_REQUEST;
				default:
					return null;
				}
			}

			private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
			};

			/**
			 * Same mapping as valueOf under the name the parser calls.
			 */
			public static Type forNumber(int value) {
				return valueOf(value);
			};

			private Type(int value) {
				this.value = value;
			}

			private static final Type[] VALUES = values();

		}

		/**
		 * Called from Builder.d(); fields start at Java defaults here and d() assigns them right
		 * after.
		 */
		private Info(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable V() {
			return InfoProto.getInfoFieldAccessorTable().d(Info.class, Builder.class);
		}

		@Override
		public int j() {
			int size = h;
			if (size != -1)
				return size;
			size = 0;
			if ((bitField0 & 0x1) == 1)
				size += CodedOutputStream.l(1, type);
			if ((bitField0 & 0x2) == 2)
				size += CodedOutputStream.E(2, getIssueInfo());
			if ((bitField0 & 0x4) == 4)
				size += CodedOutputStream.E(3, getCommitInfo());
			if ((bitField0 & 0x8) == 8)
				size += CodedOutputStream.E(4, getPullRequestInfo());
			size += i.j();
			return h = size;
		}

		@Override
		public final UnknownFieldSet n() {
			return i;
		}

		/**
		 * Shared instance with no presence bits set; mergeInfo and c() recognise it by identity,
		 * not by equals.
		 */
		public static Info getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public Info k() {
			return defaultInstance;
		}

		/**
		 * Default state: no presence bits, type 0 (ISSUE), sub-message fields null so their
		 * getters fall back to default instances.
		 */
		private Info() {
			type = 0;
		}

		/**
		 * Parses one Info from input. Tags follow the protobuf rule tag = field number × 8 + wire
		 * type, so 8 is field 1 as a varint and 18, 26 and 34 are fields 2, 3 and 4 as
		 * length-delimited messages (2 × 8 + 2 = 18). A tag of 0 ends the loop.
		 */
		private Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// A null registry is rejected before any input is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.C();
			try {
				boolean done = false;
				while (!done) {
					int lastTag = input.H();
					switch (lastTag) {
					case 0:
						done = true;
						break;
					// Any tag not listed goes to e0 along with the unknown-field collector; a true
					// result keeps the loop going, false stops parsing at that tag.
					default:
						if (e0(input, unknownFields, extensionRegistry, lastTag)) {
							break;
						}

						done = true;
						break;

					case 8:
						// Enum numbers without a constant are not stored in type: for raw 5,
						// forNumber returns null, the number is passed to unknownFields under
						// field 1, and hasType() stays false.
						int rawValue = input.r();
						Type value = Type.forNumber(rawValue);

						if (value == null) {
							unknownFields.P(1, rawValue);
							break;
						}

						bitField0 |= 0x1;
						type = rawValue;

						break;

					case 18:
						IssueInfo.Builder subBuilder = null;

						// If field 2 already appeared in this input, the earlier value's builder
						// from c() merges the newly parsed one, so repeated occurrences combine
						// instead of the last one replacing the rest; a first occurrence is stored
						// as parsed.
						if ((bitField0 & 0x2) == 2) {
							subBuilder = issueInfo.c();
						}

						issueInfo = (IssueInfo) input.y(IssueInfo.parser, extensionRegistry);

						if (subBuilder != null) {
							subBuilder.mergeIssueInfo(issueInfo);

							issueInfo = subBuilder.d();
						}

						bitField0 |= 0x2;

						break;

					// Field 3 (tag 26) follows the same merge-on-repeat rule with bit 0x4.
					case 26:
						CommitInfo.Builder subBuilder0 = null;

						if ((bitField0 & 0x4) == 4) {
							subBuilder0 = commitInfo.c();
						}

						commitInfo = (CommitInfo) input.y(CommitInfo.parser, extensionRegistry);

						if (subBuilder0 != null) {
							subBuilder0.mergeCommitInfo(commitInfo);

							commitInfo = subBuilder0.d();
						}

						bitField0 |= 0x4;

						break;

					// Field 4 (tag 34) follows the same merge-on-repeat rule with bit 0x8.
					case 34:
						PullRequestInfo.Builder subBuilder1 = null;

						if ((bitField0 & 0x8) == 8) {
							subBuilder1 = pullRequestInfo.c();
						}

						pullRequestInfo = (PullRequestInfo) input.y(PullRequestInfo.parser, extensionRegistry);

						if (subBuilder1 != null) {
							subBuilder1.mergePullRequestInfo(pullRequestInfo);

							pullRequestInfo = subBuilder1.d();
						}

						bitField0 |= 0x8;

						break;

					}
				}
			} catch (InvalidProtocolBufferException e) {
				// All three caught failure kinds leave as InvalidProtocolBufferException,
				// IOException being wrapped first; k(this) is applied with the message under
				// construction, which Builder.H later reads back through a().
				throw e.k(this);
			} catch (UninitializedMessageException e) {
				throw e.a().k(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).k(this);
			} finally {
				// Runs on success and failure alike, so the collected unknown fields are stored in
				// i and Y() is called even for a partly parsed message.
				i = unknownFields.a();

				Y();
			}
		}

		/**
		 * Built with the no-argument constructor; its identity is what mergeInfo and c() test
		 * against.
		 */
		private static final Info defaultInstance = new Info();

		/**
		 * Presence bits: 0x1 type, 0x2 issueInfo, 0x4 commitInfo, 0x8 pullRequestInfo.
		 */
		private int bitField0;

		/**
		 * Holds the wire number; only 0, 1 or 2 reach it, through the parser's null check, setType
		 * or Builder.d().
		 */
		private int type;

		private IssueInfo issueInfo;

		private CommitInfo commitInfo;

		private PullRequestInfo pullRequestInfo;

		/**
		 * -1 means not checked yet and 1 means checked; w() stores 1 and nothing here stores 0.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Any number without a constant falls back to ISSUE, and so does the unset state, since
		 * type is then 0; call hasType() to tell an absent type from ISSUE.
		 */
		public Type getType() {
			Type result = Type.forNumber(type);
			return result == null ? Type.ISSUE : result;
		}

		public boolean hasType() {
			return (bitField0 & 0x1) == 1;
		}

		/**
		 * Never returns null: an absent part reads as IssueInfo's default instance, so presence
		 * must be tested with hasIssueInfo().
		 */
		public IssueInfo getIssueInfo() {
			return issueInfo == null ? IssueInfo.getDefaultInstance() : issueInfo;
		}

		public boolean hasIssueInfo() {
			return (bitField0 & 0x2) == 2;
		}

		public CommitInfo getCommitInfo() {
			return commitInfo == null ? CommitInfo.getDefaultInstance() : commitInfo;
		}

		public boolean hasCommitInfo() {
			return (bitField0 & 0x4) == 4;
		}

		public PullRequestInfo getPullRequestInfo() {
			return pullRequestInfo == null ? PullRequestInfo.getDefaultInstance() : pullRequestInfo;
		}

		public boolean hasPullRequestInfo() {
			return (bitField0 & 0x8) == 8;
		}

		@Override
		public final boolean w() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void t(CodedOutputStream output) throws IOException {
			if ((bitField0 & 0x1) == 1) {
				output.m0(1, type);
			}
			if ((bitField0 & 0x2) == 2) {
				output.A0(2, getIssueInfo());
			}
			if ((bitField0 & 0x4) == 4) {
				output.A0(3, getCommitInfo());
			}
			if ((bitField0 & 0x8) == 8) {
				output.A0(4, getPullRequestInfo());
			}
			i.t(output);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Info))
				return super.equals(obj);
			Info other = (Info) obj;
			if (hasType() != other.hasType())
				return false;
			if (hasType() && type != other.type)
				return false;
			if (hasIssueInfo() != other.hasIssueInfo())
				return false;
			if (hasIssueInfo() && !getIssueInfo().equals(other.getIssueInfo()))
				return false;
			if (hasCommitInfo() != other.hasCommitInfo())
				return false;
			if (hasCommitInfo() && !getCommitInfo().equals(other.getCommitInfo()))
				return false;
			if (hasPullRequestInfo() != other.hasPullRequestInfo())
				return false;
			if (hasPullRequestInfo() && !getPullRequestInfo().equals(other.getPullRequestInfo()))
				return false;
			if (!i.equals(other.i))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			int hash = g;
			if (hash != 0)
				return hash;
			hash = 779 + getDescriptor().hashCode();
			if (hasType())
				hash = (hash * 37 + 1) * 53 + type;
			if (hasIssueInfo())
				hash = (hash * 37 + 2) * 53 + getIssueInfo().hashCode();
			if (hasCommitInfo())
				hash = (hash * 37 + 3) * 53 + getCommitInfo().hashCode();
			if (hasPullRequestInfo())
				hash = (hash * 37 + 4) * 53 + getPullRequestInfo().hashCode();
			hash = hash * 29 + i.hashCode();
			g = hash;
			return hash;
		}

		@Override
		public Parser v() {
			return parser;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return InfoProto.getInfoDescriptor();
		}

		@Override
		public Builder p() {
			return newBuilder();
		}

		/**
		 * Goes through the default instance's c(), which returns a fresh Builder without any merge
		 * step.
		 */
		public static Builder newBuilder() {
			return defaultInstance.c();
		}

		/**
		 * Copies every present field of info into a fresh builder; absent fields stay at the
		 * builder's defaults.
		 */
		public static Builder newBuilderFrom(Info info) {
			return newBuilder().mergeInfo(info);
		}

		@Override
		public Builder c() {
			// An empty builder for the default instance; any other message gives a builder
			// preloaded by mergeInfo, which skips absent fields.
			return (this == defaultInstance) ? new Builder() : new Builder().mergeInfo(this);
		}

		@Override
		protected Builder b0(GeneratedMessageV3.BuilderParent parent) {
			return new Builder(parent);
		}

		/**
		 * Mutable counterpart of Info, using the same four presence bits. Each sub-message is held
		 * either in its plain field or, once a SingleFieldBuilderV3 exists for it, inside that
		 * builder; getters and merges check the field builder first, and the plain field is set to
		 * null when a field builder takes over.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

			private int bitField0;

			private int type;

			private IssueInfo issueInfo;

			private SingleFieldBuilderV3<IssueInfo, IssueInfo.Builder,
					IssueInfo.Builder> issueInfoBuilder;

			private CommitInfo commitInfo;

			private SingleFieldBuilderV3<CommitInfo, CommitInfo.Builder,
					CommitInfo.Builder> commitInfoBuilder;

			private PullRequestInfo pullRequestInfo;

			private SingleFieldBuilderV3<PullRequestInfo, PullRequestInfo.Builder,
					PullRequestInfo.Builder> pullRequestInfoBuilder;

			@Override
			public final boolean w() {
				// Always true for the builder, so nothing here blocks a build.
				return true;
			}

			@Override
			public Descriptors.Descriptor g() {
				return InfoProto.getInfoDescriptor();
			}

			@Override
			public Info k() {
				return Info.getDefaultInstance();
			}

			@Override
			public Info a() {
				Info result = d();
				if (!result.w())
					throw AbstractMessage.Builder.R(result);
				return result;
			}

			@Override
			public Info d() {
				Info result = new Info(this);
				int bitField0 = this.bitField0;
				int to_bitField0 = 0x0;
				if ((bitField0 & 0x1) == 1)
					to_bitField0 |= 0x1;
				result.type = this.type;
				if ((bitField0 & 0x2) == 2) {
					if (this.issueInfoBuilder == null) {
						result.issueInfo = this.issueInfo;
					} else {
						result.issueInfo = (InfoProto.Info.IssueInfo) this.issueInfoBuilder.b();
					}
					to_bitField0 |= 0x2;
				}
				if ((bitField0 & 0x4) == 4) {
					if (this.commitInfoBuilder == null) {
						result.commitInfo = this.commitInfo;
					} else {
						result.commitInfo = (InfoProto.Info.CommitInfo) this.commitInfoBuilder.b();
					}
					to_bitField0 |= 0x4;
				}
				if ((bitField0 & 0x8) == 8) {
					if (this.pullRequestInfoBuilder == null) {
						result.pullRequestInfo = this.pullRequestInfo;
					} else {
						result.pullRequestInfo = (InfoProto.Info.PullRequestInfo) this.pullRequestInfoBuilder
								.b();
					}
					to_bitField0 |= 0x8;
				}
				result.bitField0 = to_bitField0;
				e0();
				return result;
			}

			@Override
			public Builder clone() {
				return (Builder) super.U();
			}

			@Override
			public Builder b(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.g0(field, value);
			}

			@Override
			public Builder h(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.T(field, value);
			}

			@Override
			public Builder B(Message other) {
				// Another Info gets the typed field-by-field merge; any other Message goes to the
				// superclass merge.
				if (other instanceof Info) {
					return mergeInfo((Info) other);
				} else {
					super.B(other);
					return this;
				}
			}

			/**
			 * Merges field by field: type is overwritten when the other has it, sub-messages are
			 * merged recursively, absent fields leave this builder's values alone, and the other's
			 * unknown fields are merged through Q. Merging the default instance returns at once
			 * without touching this builder.
			 */
			public Builder mergeInfo(Info other) {
				if (other == Info.getDefaultInstance()) {
					return this;
				}
				if (other.hasType()) {
					// getType() cannot hit its ISSUE fallback here: hasType() is true only after a
					// valid number was stored.
					setType(other.getType());
				}
				if (other.hasIssueInfo()) {
					mergeIssueInfo(other.getIssueInfo());
				}
				if (other.hasCommitInfo()) {
					mergeCommitInfo(other.getCommitInfo());
				}
				if (other.hasPullRequestInfo()) {
					mergePullRequestInfo(other.getPullRequestInfo());
				}
				Q(other.i);
				f0();
				return this;
			}

			@Override
			public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return H(input, extensionRegistry);
			}

			@Override
			public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Info parsedMessage = null;
				try {
					parsedMessage = (Info) Info.parser.e(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Info) e.a();
					throw e.n();
				} finally {
					if (parsedMessage != null) {
						mergeInfo(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Null is rejected; the constant's wire number from a() is stored and bit 0x1 set.
			 */
			public Builder setType(Type value) {
				if (value == null)
					throw new NullPointerException();
				bitField0 |= 0x1;
				type = value.a();
				f0();
				return this;
			}

			/**
			 * Reads through the field builder when one exists; otherwise returns the stored value,
			 * or the default instance while none is stored.
			 */
			public IssueInfo getIssueInfo() {
				if (issueInfoBuilder == null) {
					return issueInfo == null ? IssueInfo.getDefaultInstance() : issueInfo;
				}
				return (IssueInfo) issueInfoBuilder.e();
			}

			/**
			 * Without a field builder: when a non-default value is already present, the two are
			 * combined through a new builder, keeping existing fields unless value sets them;
			 * otherwise value simply replaces the field. With a field builder, value is handed to
			 * its f(). The presence bit is set in both cases, so merging even the default instance
			 * marks the part as present.
			 */
			public Builder mergeIssueInfo(IssueInfo value) {
				if (issueInfoBuilder == null) {
					if ((bitField0 & 0x2) == 2 && issueInfo != null
							&& issueInfo != IssueInfo.getDefaultInstance()) {
						issueInfo = IssueInfo.newBuilderFrom(issueInfo)
								.mergeIssueInfo(value).d();
					} else {
						issueInfo = value;
					}
					f0();
				} else {
					issueInfoBuilder.f(value);
				}
				bitField0 |= 0x2;
				return this;
			}

			public CommitInfo getCommitInfo() {
				if (commitInfoBuilder == null) {
					return commitInfo == null ? CommitInfo.getDefaultInstance() : commitInfo;
				}
				return (CommitInfo) commitInfoBuilder.e();
			}

			/**
			 * Same rules as mergeIssueInfo, applied to commitInfo and bit 0x4.
			 */
			public Builder mergeCommitInfo(CommitInfo value) {
				if (commitInfoBuilder == null) {
					if ((bitField0 & 0x4) == 4 && commitInfo != null
							&& commitInfo != CommitInfo.getDefaultInstance()) {
						commitInfo = CommitInfo.newBuilderFrom(commitInfo)
								.mergeCommitInfo(value).d();
					} else {
						commitInfo = value;
					}
					f0();
				} else {
					commitInfoBuilder.f(value);
				}
				bitField0 |= 0x4;
				return this;
			}

			public PullRequestInfo getPullRequestInfo() {
				if (pullRequestInfoBuilder == null) {
					return pullRequestInfo == null ? PullRequestInfo.getDefaultInstance() : pullRequestInfo;
				}
				return (PullRequestInfo) pullRequestInfoBuilder.e();
			}

			/**
			 * Same rules as mergeIssueInfo, applied to pullRequestInfo and bit 0x8.
			 */
			public Builder mergePullRequestInfo(PullRequestInfo value) {
				if (pullRequestInfoBuilder == null) {
					if ((bitField0 & 0x8) == 8 && pullRequestInfo != null
							&& pullRequestInfo != PullRequestInfo.getDefaultInstance()) {
						pullRequestInfo = PullRequestInfo.newBuilderFrom(pullRequestInfo)
								.mergePullRequestInfo(value).d();
					} else {
						pullRequestInfo = value;
					}
					f0();
				} else {
					pullRequestInfoBuilder.f(value);
				}
				bitField0 |= 0x8;
				return this;
			}

			@Override
			public Message.Builder u(UnknownFieldSet unknownFields) {
				return h0(unknownFields);
			}

			@Override
			public final Builder Q(UnknownFieldSet unknownFields) {
				return (Builder) super.d0(unknownFields);
			}

			@Override
			public final Builder h0(UnknownFieldSet unknownFields) {
				return (Builder) super.h0(unknownFields);
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable Z() {
				return InfoProto.getInfoFieldAccessorTable().d(Info.class,
						Builder.class);
			}

			/**
			 * When GeneratedMessageV3.j is set, all three field builders are created at
			 * construction, which moves the plain values into them.
			 */
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.j) {
					getIssueInfoFieldBuilder();
					getCommitInfoFieldBuilder();
					getPullRequestInfoFieldBuilder();
				}
			}

			/**
			 * Creates the field builder once, seeded with the current value (the default instance
			 * if unset), then nulls issueInfo so the value lives in one place only; later calls
			 * return the same builder.
			 */
			private SingleFieldBuilderV3 getIssueInfoFieldBuilder() {
				if (issueInfoBuilder == null) {
					issueInfoBuilder = new SingleFieldBuilderV3(getIssueInfo(), X(), c0());

					issueInfo = null;
				}

				return issueInfoBuilder;
			}

			/**
			 * Same hand-over as getIssueInfoFieldBuilder, for commitInfo.
			 */
			private SingleFieldBuilderV3 getCommitInfoFieldBuilder() {
				if (commitInfoBuilder == null) {
					commitInfoBuilder = new SingleFieldBuilderV3(getCommitInfo(), X(), c0());

					commitInfo = null;
				}

				return commitInfoBuilder;
			}

			/**
			 * Same hand-over as getIssueInfoFieldBuilder, for pullRequestInfo.
			 */
			private SingleFieldBuilderV3 getPullRequestInfoFieldBuilder() {
				if (pullRequestInfoBuilder == null) {
					pullRequestInfoBuilder = new SingleFieldBuilderV3(getPullRequestInfo(), X(), c0());

					pullRequestInfo = null;
				}

				return pullRequestInfoBuilder;
			}

			/**
			 * type starts at 0, matching Info's default, with no presence bit set.
			 */
			private Builder() {
				type = 0;
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				type = 0;
				maybeForceBuilderInitialization();
			}
		}

		/**
		 * Commit record with four strings (repo, hash, author, message) and a 64-bit fetchUsec, at
		 * presence bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order on both message and builder.
		 * Each string field holds either a String or the ByteString read from input.
		 */
		public static final class CommitInfo extends GeneratedMessageV3 implements MessageOrBuilder {

			public static CommitInfo getDefaultInstance() {
				return defaultInstance;
			}

			@Override
			public CommitInfo k() {
				return defaultInstance;
			}

			/**
			 * Strings start as String values with no bits set; fetchUsec keeps the Java default 0.
			 */
			private CommitInfo() {
				repo = "";
				hash = "";
				author = "";
				message = "";
			}

			/**
			 * Tags 10, 18, 26 and 34 are fields 1 to 4 as length-delimited values, stored as the
			 * ByteString read without decoding; tag 40 is field 5 as a varint. A later occurrence
			 * of a field overwrites the earlier value rather than merging with it.
			 */
			private CommitInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.C();
				try {
					boolean done = false;
					while (!done) {
						int lastTag = input.H();
						switch (lastTag) {
						case 0:
							done = true;
							break;
						default:
							if (e0(input, unknownFields, extensionRegistry, lastTag)) {
								break;
							}
							done = true;
							break;

						case 10:
							ByteString bs = input.p();
							bitField0 |= 0x1;
							repo = bs;
							break;

						case 18:
							ByteString bs0 = input.p();
							bitField0 |= 0x2;
							hash = bs0;
							break;

						case 26:
							ByteString bs1 = input.p();
							bitField0 |= 0x4;
							author = bs1;
							break;

						case 34:
							ByteString bs2 = input.p();
							bitField0 |= 0x8;
							message = bs2;
							break;

						case 40:
							bitField0 |= 0x10;
							fetchUsec = input.x();
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.k(this);
				} catch (UninitializedMessageException e) {
					throw e.a().k(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).k(this);
				} finally {
					i = unknownFields.a();
					Y();
				}
			}

			/**
			 * Builder with the same one-to-one bit layout as CommitInfo; string fields are carried
			 * as whatever object they hold, String or ByteString.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

				private int bitField0;

				private Object repo;

				private Object hash;

				private Object author;

				private Object message;

				private long fetchUsec;

				@Override
				public final boolean w() {
					return true;
				}

				@Override
				public Descriptors.Descriptor g() {
					return InfoProto.getCommitInfoDescriptor();
				}

				@Override
				public CommitInfo k() {
					return CommitInfo.getDefaultInstance();
				}

				@Override
				public CommitInfo a() {
					CommitInfo result = d();
					if (!result.w())
						throw AbstractMessage.Builder.R(result);
					return result;
				}

				@Override
				public CommitInfo d() {
					CommitInfo result = new CommitInfo(this);
					int bitField0 = this.bitField0;
					int to_bitField0 = 0x0;
					if ((bitField0 & 0x1) == 1)
						to_bitField0 |= 0x1;
					result.repo = this.repo;
					if ((bitField0 & 0x2) == 2) {
						to_bitField0 |= 0x2;
					}
					result.hash = this.hash;
					if ((bitField0 & 0x4) == 4) {
						to_bitField0 |= 0x4;
					}
					result.author = this.author;
					if ((bitField0 & 0x8) == 8) {
						to_bitField0 |= 0x8;
					}
					result.message = this.message;
					if ((bitField0 & 0x10) == 16) {
						result.fetchUsec = this.fetchUsec;
						to_bitField0 |= 0x10;
					}
					result.bitField0 = to_bitField0;
					e0();
					return result;
				}

				@Override
				public Builder clone() {
					return (Builder) super.U();
				}

				@Override
				public Builder b(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.g0(field, value);
				}

				@Override
				public Builder h(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.T(field, value);
				}

				@Override
				public Builder B(Message other) {
					if (other instanceof CommitInfo) {
						return mergeCommitInfo((CommitInfo) other);
					} else {
						super.B(other);
						return this;
					}
				}

				/**
				 * String fields take the other message's stored object directly without decoding
				 * it, so a ByteString stays a ByteString until a getter converts it.
				 */
				public Builder mergeCommitInfo(CommitInfo other) {
					if (other == CommitInfo.getDefaultInstance()) {
						return this;
					}
					if (other.hasRepo()) {
						bitField0 |= 0x1;
						repo = other.repo;
						f0();
					}
					if (other.hasHash()) {
						bitField0 |= 0x2;
						hash = other.hash;
						f0();
					}
					if (other.hasAuthor()) {
						bitField0 |= 0x4;
						author = other.author;
						f0();
					}
					if (other.hasMessage()) {
						bitField0 |= 0x8;
						message = other.message;
						f0();
					}
					if (other.hasFetchUsec()) {
						setFetchUsec(other.getFetchUsec());
					}
					Q(other.i);
					f0();
					return this;
				}

				@Override
				public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					return H(input, extensionRegistry);
				}

				@Override
				public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					CommitInfo parsedMessage = null;
					try {
						parsedMessage = (CommitInfo) CommitInfo.parser.e(input,
								extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (CommitInfo) e.a();
						throw e.n();
					} finally {
						if (parsedMessage != null) {
							mergeCommitInfo(parsedMessage);
						}
					}
					return this;
				}

				/**
				 * Sets bit 0x10 together with the value; setting 0 still counts as present.
				 */
				public Builder setFetchUsec(long value) {
					bitField0 |= 0x10;
					fetchUsec = value;
					f0();
					return this;
				}

				@Override
				public Message.Builder u(UnknownFieldSet unknownFields) {
					return h0(unknownFields);
				}

				@Override
				public final Builder Q(UnknownFieldSet unknownFields) {
					return (Builder) super.d0(unknownFields);
				}

				@Override
				public final Builder h0(UnknownFieldSet unknownFields) {
					return (Builder) super.h0(unknownFields);
				}

				@Override
				protected GeneratedMessageV3.FieldAccessorTable Z() {
					return InfoProto.getCommitInfoFieldAccessorTable().d(CommitInfo.class,
							Builder.class);
				}

				/**
				 * No nested message fields here, so the flag check has nothing to create.
				 */
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.j) {
					}
				}

				private Builder() {
					repo = "";
					hash = "";
					author = "";
					message = "";
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					repo = "";
					hash = "";
					author = "";
					message = "";
					maybeForceBuilderInitialization();
				}
			}

			private CommitInfo(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable V() {
				return InfoProto.getCommitInfoFieldAccessorTable().d(CommitInfo.class, Builder.class);
			}

			@Override
			public int j() {
				int size = h;
				if (size != -1)
					return size;
				size = 0;
				if ((bitField0 & 0x1) == 1)
					size += GeneratedMessageV3.M(1, repo);
				if ((bitField0 & 0x2) == 2)
					size += GeneratedMessageV3.M(2, hash);
				if ((bitField0 & 0x4) == 4)
					size += GeneratedMessageV3.M(3, author);
				if ((bitField0 & 0x8) == 8)
					size += GeneratedMessageV3.M(4, message);
				if ((bitField0 & 0x10) == 16)
					size += CodedOutputStream.x(5, fetchUsec);
				size += i.j();
				return h = size;
			}

			@Override
			public final UnknownFieldSet n() {
				return i;
			}

			private static final CommitInfo defaultInstance = new CommitInfo();

			private int bitField0;

			/**
			 * volatile because the string getters may replace a ByteString with its decoded String
			 * after construction, and that write must be visible to other threads reading the
			 * field.
			 */
			private volatile Object repo;

			private volatile Object hash;

			private volatile Object author;

			private volatile Object message;

			private long fetchUsec;

			private byte memoizedIsInitialized = -1;

			public boolean hasRepo() {
				return (bitField0 & 0x1) == 1;
			}

			/**
			 * A String is returned as is. A ByteString is converted with U(), and the result is
			 * written back into repo only when bs.G() is true, so later calls take the first
			 * branch; otherwise the conversion repeats on each call. The presence bit is not
			 * consulted, so an absent field returns the constructor's String.
			 */
			public String getRepo() {
				Object ref = repo;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						repo = s;
					}
					return s;
				}
			}

			public boolean hasHash() {
				return (bitField0 & 0x2) == 2;
			}

			/**
			 * Same convert-and-cache rule as getRepo, applied to hash.
			 */
			public String getHash() {
				Object ref = hash;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						hash = s;
					}
					return s;
				}
			}

			public boolean hasAuthor() {
				return (bitField0 & 0x4) == 4;
			}

			/**
			 * Same convert-and-cache rule as getRepo, applied to author.
			 */
			public String getAuthor() {
				Object ref = author;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						author = s;
					}
					return s;
				}
			}

			public boolean hasMessage() {
				return (bitField0 & 0x8) == 8;
			}

			/**
			 * Same convert-and-cache rule as getRepo, applied to message.
			 */
			public String getMessage() {
				Object ref = message;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						message = s;
					}
					return s;
				}
			}

			public boolean hasFetchUsec() {
				return (bitField0 & 0x10) == 16;
			}

			/**
			 * Returns 0 when absent; hasFetchUsec() tells an absent value from a stored 0.
			 */
			public long getFetchUsec() {
				return fetchUsec;
			}

			@Override
			public final boolean w() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized == 1)
					return true;
				if (isInitialized == 0)
					return false;

				memoizedIsInitialized = 1;
				return true;
			}

			@Override
			public void t(CodedOutputStream output) throws IOException {
				if ((bitField0 & 0x1) == 1) {
					GeneratedMessageV3.i0(output, 1, repo);
				}
				if ((bitField0 & 0x2) == 2) {
					GeneratedMessageV3.i0(output, 2, hash);
				}
				if ((bitField0 & 0x4) == 4) {
					GeneratedMessageV3.i0(output, 3, author);
				}
				if ((bitField0 & 0x8) == 8) {
					GeneratedMessageV3.i0(output, 4, message);
				}
				if ((bitField0 & 0x10) == 16) {
					output.y0(5, fetchUsec);
				}
				i.t(output);
			}

			@Override
			public boolean equals(Object obj) {
				if (obj == this)
					return true;
				if (!(obj instanceof CommitInfo))
					return super.equals(obj);
				CommitInfo other = (CommitInfo) obj;
				if (hasRepo() != other.hasRepo())
					return false;
				if (hasRepo() && !getRepo().equals(other.getRepo()))
					return false;
				if (hasHash() != other.hasHash())
					return false;
				if (hasHash() && !getHash().equals(other.getHash()))
					return false;
				if (hasAuthor() != other.hasAuthor())
					return false;
				if (hasAuthor() && !getAuthor().equals(other.getAuthor()))
					return false;
				if (hasMessage() != other.hasMessage())
					return false;
				if (hasMessage() && !getMessage().equals(other.getMessage()))
					return false;
				if (hasFetchUsec() != other.hasFetchUsec())
					return false;
				if (hasFetchUsec() && getFetchUsec() != other.getFetchUsec())
					return false;
				if (!i.equals(other.i))
					return false;
				return true;
			}

			@Override
			public int hashCode() {
				int hash = g;
				if (hash != 0)
					return hash;
				hash = 779 + getDescriptor().hashCode();
				if (hasRepo())
					hash = (hash * 37 + 1) * 53 + getRepo().hashCode();
				if (hasHash())
					hash = (hash * 37 + 2) * 53 + getHash().hashCode();
				if (hasAuthor())
					hash = (hash * 37 + 3) * 53 + getAuthor().hashCode();
				if (hasMessage())
					hash = (hash * 37 + 4) * 53 + getMessage().hashCode();
				if (hasFetchUsec())
					hash = (hash * 37 + 5) * 53 + Internal.h(getFetchUsec());
				hash = hash * 29 + i.hashCode();
				g = hash;
				return hash;
			}

			@Override
			public Parser v() {
				return parser;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return InfoProto.getCommitInfoDescriptor();
			}

			@Override
			public Builder p() {
				return newBuilder();
			}

			public static Builder newBuilder() {
				return defaultInstance.c();
			}

			/**
			 * Copies every present field of commitInfo into a fresh builder.
			 */
			public static Builder newBuilderFrom(CommitInfo commitInfo) {
				return newBuilder().mergeCommitInfo(commitInfo);
			}

			@Override
			public Builder c() {
				return (this == defaultInstance) ? new Builder() : new Builder().mergeCommitInfo(this);
			}

			@Override
			protected Builder b0(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent);
			}

			/**
			 * Every parse goes through the private stream constructor; Info's tag 26 case reads
			 * nested commits through this same parser.
			 */
			public static final Parser parser = new AbstractParser<CommitInfo>() {
				@Override
				public InfoProto.Info.CommitInfo e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new InfoProto.Info.CommitInfo(input, extensionRegistry);
				}
			};

		}

		/**
		 * Issue record: strings repo, author, title and body; longs number, fetchUsec and
		 * updatedAtMs; boolean isClosed; string lists assignees and labels. Message bits are 0x1
		 * repo, 0x2 number, 0x4 author, 0x8 title, 0x10 fetchUsec, 0x20 isClosed, 0x40 body and
		 * 0x80 updatedAtMs. The lists have no presence bit and count as present when non-empty.
		 */
		public static final class IssueInfo extends GeneratedMessageV3 implements MessageOrBuilder {

			public static IssueInfo getDefaultInstance() {
				return defaultInstance;
			}

			@Override
			public IssueInfo k() {
				return defaultInstance;
			}

			/**
			 * Both lists start as the shared LazyStringArrayList.j, which the parser and builder
			 * replace before adding entries, so it is never appended to.
			 */
			private IssueInfo() {
				repo = "";
				author = "";
				title = "";
				assignees = LazyStringArrayList.j;
				labels = LazyStringArrayList.j;
				body = "";
			}

			/**
			 * Tags: 10 repo, 16 number, 26 author, 34 title, 42 one assignee, 48 fetchUsec, 56
			 * isClosed, 66 one label, 74 body, 80 updatedAtMs (10 × 8 + 0 = 80).
			 * mutable_bitField0_01 records which lists were replaced during this parse, 0x10 for
			 * assignees and 0x80 for labels; its bits are separate from bitField0.
			 */
			private IssueInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.C();
				int mutable_bitField0_01 = 0;
				try {
					boolean done = false;
					while (!done) {
						int lastTag = input.H();
						switch (lastTag) {
						case 0:
							done = true;
							break;
						default:
							if (e0(input, unknownFields, extensionRegistry, lastTag)) {
								break;
							}
							done = true;
							break;

						case 10:
							ByteString bs = input.p();
							bitField0 |= 0x1;
							repo = bs;
							break;

						case 16:
							bitField0 |= 0x2;
							number = input.x();
							break;

						case 26:
							ByteString bs0 = input.p();
							bitField0 |= 0x4;
							author = bs0;
							break;

						case 34:
							ByteString bs1 = input.p();
							bitField0 |= 0x8;
							title = bs1;
							break;

						case 42:
							ByteString bs2 = input.p();
							// The first assignee replaces the shared starting list with a fresh
							// one; later entries append, keeping wire order and duplicates.
							if ((mutable_bitField0_01 & 0x10) != 16) {
								assignees = new LazyStringArrayList();
								mutable_bitField0_01 |= 0x10;
							}
							assignees.p(bs2);
							break;

						case 48:
							bitField0 |= 0x10;
							fetchUsec = input.x();
							break;

						case 56:
							bitField0 |= 0x20;
							isClosed = input.o();
							break;

						case 66:
							ByteString bs3 = input.p();
							// Same first-entry replacement for labels, recorded with 0x80.
							if ((mutable_bitField0_01 & 0x80) != 128) {
								labels = new LazyStringArrayList();
								mutable_bitField0_01 |= 0x80;
							}
							labels.p(bs3);
							break;

						case 74:
							ByteString bs4 = input.p();
							bitField0 |= 0x40;
							body = bs4;
							break;

						case 80:
							bitField0 |= 0x80;
							updatedAtMs = input.x();
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.k(this);
				} catch (UninitializedMessageException e) {
					throw e.a().k(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).k(this);
				} finally {
					// Only a list created during this parse is passed through s() before being
					// kept; the shared starting list is left as it is, and the finally block does
					// this even when parsing failed.
					if ((mutable_bitField0_01 & 0x10) == 16)
						assignees = assignees.s();
					if ((mutable_bitField0_01 & 0x80) == 128)
						labels = labels.s();
					i = unknownFields.a();
					Y();
				}
			}

			/**
			 * The builder has its own bit layout, which d() translates: 0x1 repo, 0x2 number, 0x4
			 * author, 0x8 title, 0x10 assignees list is private to this builder, 0x20 fetchUsec,
			 * 0x40 isClosed, 0x80 labels list is private, 0x100 body, 0x200 updatedAtMs.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

				private int bitField0;

				private Object repo;

				private long number;

				private Object author;

				private Object title;

				private LazyStringList assignees;

				private long fetchUsec;

				private boolean isClosed;

				private LazyStringList labels;

				private Object body;

				private long updatedAtMs;

				@Override
				public final boolean w() {
					return true;
				}

				@Override
				public Descriptors.Descriptor g() {
					return InfoProto.getIssueInfoDescriptor();
				}

				@Override
				public IssueInfo k() {
					return IssueInfo.getDefaultInstance();
				}

				@Override
				public IssueInfo a() {
					IssueInfo result = d();
					if (!result.w())
						throw AbstractMessage.Builder.R(result);
					return result;
				}

				@Override
				public IssueInfo d() {
					IssueInfo result = new IssueInfo(this);
					int bitField0 = this.bitField0;
					int to_bitField0 = 0x0;
					if ((bitField0 & 0x1) == 1)
						to_bitField0 |= 0x1;
					result.repo = this.repo;
					if ((bitField0 & 0x2) == 2) {
						result.number = this.number;
						to_bitField0 |= 0x2;
					}
					if ((bitField0 & 0x4) == 4) {
						to_bitField0 |= 0x4;
					}
					result.author = this.author;
					if ((bitField0 & 0x8) == 8) {
						to_bitField0 |= 0x8;
					}
					result.title = this.title;
					if ((this.bitField0 & 0x10) == 16) {
						this.assignees = this.assignees.s();
						this.bitField0 &= 0xffffffef;
					}
					result.assignees = this.assignees;
					if ((bitField0 & 0x20) == 32) {
						result.fetchUsec = this.fetchUsec;
						to_bitField0 |= 0x10;
					}
					if ((bitField0 & 0x40) == 64) {
						result.isClosed = this.isClosed;
						to_bitField0 |= 0x20;
					}
					if ((this.bitField0 & 0x80) == 128) {
						this.labels = this.labels.s();
						this.bitField0 &= 0xffffff7f;
					}
					result.labels = this.labels;
					if ((bitField0 & 0x100) == 256) {
						to_bitField0 |= 0x40;
					}
					result.body = this.body;
					if ((bitField0 & 0x200) == 512) {
						result.updatedAtMs = this.updatedAtMs;
						to_bitField0 |= 0x80;
					}
					result.bitField0 = to_bitField0;
					e0();
					return result;
				}

				@Override
				public Builder clone() {
					return (Builder) super.U();
				}

				@Override
				public Builder b(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.g0(field, value);
				}

				@Override
				public Builder h(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.T(field, value);
				}

				@Override
				public Builder B(Message other) {
					if (other instanceof IssueInfo) {
						return mergeIssueInfo((IssueInfo) other);
					} else {
						super.B(other);
						return this;
					}
				}

				public Builder mergeIssueInfo(IssueInfo other) {
					// Merging the default instance returns at once; otherwise each present scalar
					// or string is overwritten and each non-empty list is appended.
					if (other == IssueInfo.getDefaultInstance()) {
						return this;
					}
					if (other.hasRepo()) {
						bitField0 |= 0x1;
						repo = other.repo;
						f0();
					}
					if (other.hasNumber()) {
						setNumber(other.getNumber());
					}
					if (other.hasAuthor()) {
						bitField0 |= 0x4;
						author = other.author;
						f0();
					}
					if (other.hasTitle()) {
						bitField0 |= 0x8;
						title = other.title;
						f0();
					}
					// An empty list here adopts the other's list object and clears 0x10, so
					// nothing is copied until this builder next changes it; otherwise the list is
					// made private and the other's entries appended. Example: merging [a] into []
					// shares [a]; merging [b] next copies it to a new [a] and appends, giving [a,
					// b], leaving the first message's list untouched.
					if (!other.assignees.isEmpty()) {
						if (this.assignees.isEmpty()) {
							this.assignees = other.assignees;
							bitField0 &= 0xffffffef;
						} else {
							ensureAssigneesIsMutable();
							this.assignees.addAll(other.assignees);
						}
						f0();
					}
					if (other.hasFetchUsec()) {
						setFetchUsec(other.getFetchUsec());
					}
					// Presence, not value, decides: a present false on the other message
					// overwrites true here.
					if (other.hasIsClosed()) {
						setIsClosed(other.isClosed());
					}
					// Same adopt-or-append rule as assignees, using bit 0x80 and
					// ensureLabelsIsMutable.
					if (!other.labels.isEmpty()) {
						if (this.labels.isEmpty()) {
							this.labels = other.labels;
							bitField0 &= 0xffffff7f;
						} else {
							ensureLabelsIsMutable();
							this.labels.addAll(other.labels);
						}
						f0();
					}
					if (other.hasBody()) {
						bitField0 |= 0x100;
						body = other.body;
						f0();
					}
					if (other.hasUpdatedAtMs()) {
						setUpdatedAtMs(other.getUpdatedAtMs());
					}
					Q(other.i);
					f0();
					return this;
				}

				@Override
				public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					return H(input, extensionRegistry);
				}

				@Override
				public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					IssueInfo parsedMessage = null;
					try {
						parsedMessage = (IssueInfo) IssueInfo.parser.e(input,
								extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (IssueInfo) e.a();
						throw e.n();
					} finally {
						if (parsedMessage != null) {
							mergeIssueInfo(parsedMessage);
						}
					}
					return this;
				}

				public Builder setNumber(long value) {
					bitField0 |= 0x2;
					number = value;
					f0();
					return this;
				}

				/**
				 * Uses builder bit 0x20; d() turns it into message bit 0x10.
				 */
				public Builder setFetchUsec(long value) {
					bitField0 |= 0x20;
					fetchUsec = value;
					f0();
					return this;
				}

				/**
				 * Uses builder bit 0x40; d() turns it into message bit 0x20.
				 */
				public Builder setIsClosed(boolean value) {
					bitField0 |= 0x40;
					isClosed = value;
					f0();
					return this;
				}

				/**
				 * Uses builder bit 0x200; d() turns it into message bit 0x80.
				 */
				public Builder setUpdatedAtMs(long value) {
					bitField0 |= 0x200;
					updatedAtMs = value;
					f0();
					return this;
				}

				@Override
				public Message.Builder u(UnknownFieldSet unknownFields) {
					return h0(unknownFields);
				}

				@Override
				public final Builder Q(UnknownFieldSet unknownFields) {
					return (Builder) super.d0(unknownFields);
				}

				@Override
				public final Builder h0(UnknownFieldSet unknownFields) {
					return (Builder) super.h0(unknownFields);
				}

				/**
				 * Copies the current list into a new LazyStringArrayList the first time this
				 * builder has to change it and marks it private with 0x10; while the bit stays
				 * set, later calls do nothing.
				 */
				private void ensureAssigneesIsMutable() {
					if ((bitField0 & 0x10) != 16) {
						assignees = new LazyStringArrayList(assignees);
						bitField0 |= 0x10;
					}
				}

				/**
				 * Same copy-on-first-change rule for labels with bit 0x80.
				 */
				private void ensureLabelsIsMutable() {
					if ((bitField0 & 0x80) != 128) {
						labels = new LazyStringArrayList(labels);
						bitField0 |= 0x80;
					}
				}

				@Override
				protected GeneratedMessageV3.FieldAccessorTable Z() {
					return InfoProto.getIssueInfoFieldAccessorTable().d(IssueInfo.class,
							Builder.class);
				}

				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.j) {
					}
				}

				/**
				 * Both lists start as the shared starting list and are copied before any entry is
				 * added.
				 */
				private Builder() {
					repo = "";
					author = "";
					title = "";
					assignees = LazyStringArrayList.j;
					labels = LazyStringArrayList.j;
					body = "";
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					repo = "";
					author = "";
					title = "";
					assignees = LazyStringArrayList.j;
					labels = LazyStringArrayList.j;
					body = "";
					maybeForceBuilderInitialization();
				}
			}

			private IssueInfo(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable V() {
				return InfoProto.getIssueInfoFieldAccessorTable().d(IssueInfo.class, Builder.class);
			}

			@Override
			public int j() {
				int size = h;
				if (size != -1)
					return size;
				size = 0;
				if ((bitField0 & 0x1) == 1)
					size += GeneratedMessageV3.M(1, repo);
				if ((bitField0 & 0x2) == 2)
					size += CodedOutputStream.x(2, number);
				if ((bitField0 & 0x4) == 4)
					size += GeneratedMessageV3.M(3, author);
				if ((bitField0 & 0x8) == 8)
					size += GeneratedMessageV3.M(4, title);
				{
					int dataSize = 0;
					for (int i = 0; i < assignees.size(); i++) {
						dataSize += GeneratedMessageV3.N(assignees.t(i));
					}
					size += dataSize;
					size += getAssigneesList().size();
				}
				if ((bitField0 & 0x10) == 16)
					size += CodedOutputStream.x(6, fetchUsec);
				if ((bitField0 & 0x20) == 32)
					size += CodedOutputStream.e(7, isClosed);
				{
					int dataSize = 0;
					for (int i = 0; i < labels.size(); i++) {
						dataSize += GeneratedMessageV3.N(labels.t(i));
					}
					size += dataSize;
					size += getLabelsList().size();
				}
				if ((bitField0 & 0x40) == 64)
					size += GeneratedMessageV3.M(9, body);
				if ((bitField0 & 0x80) == 128)
					size += CodedOutputStream.x(10, updatedAtMs);
				size += i.j();
				return h = size;
			}

			@Override
			public final UnknownFieldSet n() {
				return i;
			}

			private static final IssueInfo defaultInstance = new IssueInfo();

			private int bitField0;

			private volatile Object repo;

			private long number;

			private volatile Object author;

			private volatile Object title;

			private LazyStringList assignees;

			private long fetchUsec;

			private boolean isClosed;

			private LazyStringList labels;

			private volatile Object body;

			private long updatedAtMs;

			private byte memoizedIsInitialized = -1;

			public boolean hasRepo() {
				return (bitField0 & 0x1) == 1;
			}

			/**
			 * Same convert-and-cache rule as CommitInfo.getRepo, for this message's repo.
			 */
			public String getRepo() {
				Object ref = repo;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						repo = s;
					}
					return s;
				}
			}

			public boolean hasNumber() {
				return (bitField0 & 0x2) == 2;
			}

			public long getNumber() {
				return number;
			}

			public boolean hasAuthor() {
				return (bitField0 & 0x4) == 4;
			}

			/**
			 * Same convert-and-cache rule, applied to author.
			 */
			public String getAuthor() {
				Object ref = author;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						author = s;
					}
					return s;
				}
			}

			public boolean hasTitle() {
				return (bitField0 & 0x8) == 8;
			}

			/**
			 * Same convert-and-cache rule, applied to title.
			 */
			public String getTitle() {
				Object ref = title;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						title = s;
					}
					return s;
				}
			}

			/**
			 * Returns the stored list itself: for a parsed message the list passed through s() at
			 * the end of parsing, for a built message the one shared with the builder.
			 */
			public ProtocolStringList getAssigneesList() {
				return assignees;
			}

			public int getAssigneesCount() {
				return assignees.size();
			}

			public boolean hasFetchUsec() {
				return (bitField0 & 0x10) == 16;
			}

			public long getFetchUsec() {
				return fetchUsec;
			}

			public boolean hasIsClosed() {
				return (bitField0 & 0x20) == 32;
			}

			public boolean isClosed() {
				return isClosed;
			}

			public ProtocolStringList getLabelsList() {
				return labels;
			}

			public int getLabelsCount() {
				return labels.size();
			}

			public boolean hasBody() {
				return (bitField0 & 0x40) == 64;
			}

			/**
			 * Same convert-and-cache rule, applied to body.
			 */
			public String getBody() {
				Object ref = body;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						body = s;
					}
					return s;
				}
			}

			public boolean hasUpdatedAtMs() {
				return (bitField0 & 0x80) == 128;
			}

			public long getUpdatedAtMs() {
				return updatedAtMs;
			}

			@Override
			public final boolean w() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized == 1)
					return true;
				if (isInitialized == 0)
					return false;

				memoizedIsInitialized = 1;
				return true;
			}

			@Override
			public void t(CodedOutputStream output) throws IOException {
				if ((bitField0 & 0x1) == 1) {
					GeneratedMessageV3.i0(output, 1, repo);
				}
				if ((bitField0 & 0x2) == 2) {
					output.y0(2, number);
				}
				if ((bitField0 & 0x4) == 4) {
					GeneratedMessageV3.i0(output, 3, author);
				}
				if ((bitField0 & 0x8) == 8) {
					GeneratedMessageV3.i0(output, 4, title);
				}
				for (int i = 0; i < assignees.size(); i++) {
					GeneratedMessageV3.i0(output, 5, assignees.t(i));
				}
				if ((bitField0 & 0x10) == 16) {
					output.y0(6, fetchUsec);
				}
				if ((bitField0 & 0x20) == 32) {
					output.e0(7, isClosed);
				}
				for (int i = 0; i < labels.size(); i++) {
					GeneratedMessageV3.i0(output, 8, labels.t(i));
				}
				if ((bitField0 & 0x40) == 64) {
					GeneratedMessageV3.i0(output, 9, body);
				}
				if ((bitField0 & 0x80) == 128) {
					output.y0(10, updatedAtMs);
				}
				i.t(output);
			}

			@Override
			public boolean equals(Object obj) {
				if (obj == this)
					return true;
				if (!(obj instanceof IssueInfo))
					return super.equals(obj);
				IssueInfo other = (IssueInfo) obj;
				if (hasRepo() != other.hasRepo())
					return false;
				if (hasRepo() && !getRepo().equals(other.getRepo()))
					return false;
				if (hasNumber() != other.hasNumber())
					return false;
				if (hasNumber() && getNumber() != other.getNumber())
					return false;
				if (hasAuthor() != other.hasAuthor())
					return false;
				if (hasAuthor() && !getAuthor().equals(other.getAuthor()))
					return false;
				if (hasTitle() != other.hasTitle())
					return false;
				if (hasTitle() && !getTitle().equals(other.getTitle()))
					return false;
				if (!getAssigneesList().equals(other.getAssigneesList()))
					return false;
				if (hasFetchUsec() != other.hasFetchUsec())
					return false;
				if (hasFetchUsec() && getFetchUsec() != other.getFetchUsec())
					return false;
				if (hasIsClosed() != other.hasIsClosed())
					return false;
				if (hasIsClosed() && isClosed() != other.isClosed())
					return false;
				if (!getLabelsList().equals(other.getLabelsList()))
					return false;
				if (hasBody() != other.hasBody())
					return false;
				if (hasBody() && !getBody().equals(other.getBody()))
					return false;
				if (hasUpdatedAtMs() != other.hasUpdatedAtMs())
					return false;
				if (hasUpdatedAtMs() && getUpdatedAtMs() != other.getUpdatedAtMs())
					return false;
				if (!i.equals(other.i))
					return false;
				return true;
			}

			@Override
			public int hashCode() {
				int hash = g;
				if (hash != 0)
					return hash;
				hash = 779 + getDescriptor().hashCode();
				if (hasRepo())
					hash = (hash * 37 + 1) * 53 + getRepo().hashCode();
				if (hasNumber())
					hash = (hash * 37 + 2) * 53 + Internal.h(getNumber());
				if (hasAuthor())
					hash = (hash * 37 + 3) * 53 + getAuthor().hashCode();
				if (hasTitle())
					hash = (hash * 37 + 4) * 53 + getTitle().hashCode();
				if (getAssigneesCount() > 0)
					hash = (hash * 37 + 5) * 53 + getAssigneesList().hashCode();
				if (hasFetchUsec())
					hash = (hash * 37 + 6) * 53 + Internal.h(getFetchUsec());
				if (hasIsClosed())
					hash = (hash * 37 + 7) * 53 + Internal.c(isClosed());
				if (getLabelsCount() > 0)
					hash = (hash * 37 + 8) * 53 + getLabelsList().hashCode();
				if (hasBody())
					hash = (hash * 37 + 9) * 53 + getBody().hashCode();
				if (hasUpdatedAtMs())
					hash = (hash * 37 + 10) * 53 + Internal.h(getUpdatedAtMs());
				hash = hash * 29 + i.hashCode();
				g = hash;
				return hash;
			}

			@Override
			public Parser v() {
				return parser;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return InfoProto.getIssueInfoDescriptor();
			}

			@Override
			public Builder p() {
				return newBuilder();
			}

			public static Builder newBuilder() {
				return defaultInstance.c();
			}

			/**
			 * Copies every present field and non-empty list of issueInfo into a fresh builder.
			 */
			public static Builder newBuilderFrom(IssueInfo issueInfo) {
				return newBuilder().mergeIssueInfo(issueInfo);
			}

			@Override
			public Builder c() {
				return (this == defaultInstance) ? new Builder() : new Builder().mergeIssueInfo(this);
			}

			@Override
			protected Builder b0(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent);
			}

			/**
			 * Info's tag 18 case reads nested issues through this parser.
			 */
			public static final Parser parser = new AbstractParser<IssueInfo>() {
				@Override
				public InfoProto.Info.IssueInfo e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new InfoProto.Info.IssueInfo(input, extensionRegistry);
				}
			};

		}

		/**
		 * Pull-request record: strings repo, author and title; longs number and fetchUsec;
		 * booleans isMerged and isClosed; a reviewers string list (field 8) and a changedFiles
		 * list of FileInfo messages (field 9). Message bits are 0x1 repo, 0x2 number, 0x4 author,
		 * 0x8 title, 0x10 fetchUsec, 0x20 isMerged, 0x40 isClosed; the lists have no presence bit.
		 */
		public static final class PullRequestInfo extends GeneratedMessageV3 implements MessageOrBuilder {

			public static PullRequestInfo getDefaultInstance() {
				return defaultInstance;
			}

			@Override
			public PullRequestInfo k() {
				return defaultInstance;
			}

			private PullRequestInfo() {
				repo = "";
				author = "";
				title = "";
				reviewers = LazyStringArrayList.j;
				changedFiles = Collections.emptyList();
			}

			/**
			 * Tags 10 to 56 cover fields 1 to 7 (strings length-delimited, numbers and booleans as
			 * varints); tag 66 appends one reviewer and tag 74 parses one FileInfo and appends it.
			 */
			private PullRequestInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.C();
				int mutable_bitField0_01 = 0;
				try {
					boolean done = false;
					while (!done) {
						int lastTag = input.H();
						switch (lastTag) {
						case 0:
							done = true;
							break;
						default:
							if (e0(input, unknownFields, extensionRegistry, lastTag)) {
								break;
							}
							done = true;
							break;

						case 10:
							ByteString bs = input.p();
							bitField0 |= 0x1;
							repo = bs;
							break;

						case 16:
							bitField0 |= 0x2;
							number = input.x();
							break;

						case 26:
							ByteString bs0 = input.p();
							bitField0 |= 0x4;
							author = bs0;
							break;

						case 34:
							ByteString bs1 = input.p();
							bitField0 |= 0x8;
							title = bs1;
							break;

						case 40:
							bitField0 |= 0x10;
							fetchUsec = input.x();
							break;

						case 48:
							bitField0 |= 0x20;
							isMerged = input.o();
							break;

						case 56:
							bitField0 |= 0x40;
							isClosed = input.o();
							break;

						case 66:
							ByteString bs2 = input.p();
							// The first reviewer replaces the shared starting list with a fresh
							// one, recorded with 0x80.
							if ((mutable_bitField0_01 & 0x80) != 128) {
								reviewers = new LazyStringArrayList();
								mutable_bitField0_01 |= 0x80;
							}
							reviewers.p(bs2);
							break;

						case 74:
							// changedFiles starts as Collections.emptyList(), which rejects add,
							// so a new ArrayList is created on the first entry and recorded with
							// 0x100.
							if ((mutable_bitField0_01 & 0x100) != 256) {
								changedFiles = new ArrayList<Info.PullRequestInfo.FileInfo>();
								mutable_bitField0_01 |= 0x100;
							}
							// Each tag 74 entry is parsed as its own FileInfo through
							// FileInfo.parser, so repeated entries are appended, not merged.
							changedFiles.add((FileInfo) input.y(FileInfo.parser, extensionRegistry));
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.k(this);
				} catch (UninitializedMessageException e) {
					throw e.a().k(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).k(this);
				} finally {
					if ((mutable_bitField0_01 & 0x80) == 128)
						reviewers = reviewers.s();
					// Wrapped with Collections.unmodifiableList, so callers of getChangedFilesList
					// cannot add to a parsed message's list.
					if ((mutable_bitField0_01 & 0x100) == 256)
						changedFiles = Collections.unmodifiableList(changedFiles);
					i = unknownFields.a();
					Y();
				}
			}

			/**
			 * Builder bits match the message's for 0x1 to 0x40; 0x80 marks reviewers as private to
			 * this builder and 0x100 marks changedFiles. Once a RepeatedFieldBuilderV3 exists,
			 * changedFiles is null and the entries live in changedFilesBuilder.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

				private int bitField0;

				private Object repo;

				private long number;

				private Object author;

				private Object title;

				private LazyStringList reviewers;

				private long fetchUsec;

				private boolean isMerged;

				private boolean isClosed;

				private List changedFiles;

				private RepeatedFieldBuilderV3<FileInfo, FileInfo.Builder, FileInfo.Builder> changedFilesBuilder;

				@Override
				public final boolean w() {
					return true;
				}

				@Override
				public Descriptors.Descriptor g() {
					return InfoProto.getPullRequestInfoDescriptor();
				}

				@Override
				public PullRequestInfo k() {
					return PullRequestInfo.getDefaultInstance();
				}

				@Override
				public PullRequestInfo a() {
					PullRequestInfo result = d();
					if (!result.w())
						throw AbstractMessage.Builder.R(result);
					return result;
				}

				@Override
				public PullRequestInfo d() {
					PullRequestInfo result = new PullRequestInfo(this);
					int bitField0 = this.bitField0;
					int to_bitField0 = 0x0;
					if ((bitField0 & 0x1) == 1)
						to_bitField0 |= 0x1;
					result.repo = this.repo;
					if ((bitField0 & 0x2) == 2) {
						result.number = this.number;
						to_bitField0 |= 0x2;
					}
					if ((bitField0 & 0x4) == 4) {
						to_bitField0 |= 0x4;
					}
					result.author = this.author;
					if ((bitField0 & 0x8) == 8) {
						to_bitField0 |= 0x8;
					}
					result.title = this.title;
					if ((bitField0 & 0x10) == 16) {
						result.fetchUsec = this.fetchUsec;
						to_bitField0 |= 0x10;
					}
					if ((bitField0 & 0x20) == 32) {
						result.isMerged = this.isMerged;
						to_bitField0 |= 0x20;
					}
					if ((bitField0 & 0x40) == 64) {
						result.isClosed = this.isClosed;
						to_bitField0 |= 0x40;
					}
					if ((this.bitField0 & 0x80) == 128) {
						this.reviewers = this.reviewers.s();
						this.bitField0 &= 0xffffff7f;
					}
					result.reviewers = this.reviewers;
					if (this.changedFilesBuilder == null) {
						if ((this.bitField0 & 0x100) == 256) {
							this.changedFiles = Collections.unmodifiableList(this.changedFiles);
							this.bitField0 &= 0xfffffeff;
						}
						result.changedFiles = this.changedFiles;
					} else {
						result.changedFiles = this.changedFilesBuilder.e();
					}
					result.bitField0 = to_bitField0;
					e0();
					return result;
				}

				@Override
				public Builder clone() {
					return (Builder) super.U();
				}

				@Override
				public Builder b(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.g0(field, value);
				}

				@Override
				public Builder h(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.T(field, value);
				}

				@Override
				public Builder B(Message other) {
					if (other instanceof PullRequestInfo) {
						return mergePullRequestInfo((PullRequestInfo) other);
					} else {
						super.B(other);
						return this;
					}
				}

				public Builder mergePullRequestInfo(PullRequestInfo other) {
					if (other == PullRequestInfo.getDefaultInstance()) {
						return this;
					}
					if (other.hasRepo()) {
						bitField0 |= 0x1;
						repo = other.repo;
						f0();
					}
					if (other.hasNumber()) {
						setNumber(other.getNumber());
					}
					if (other.hasAuthor()) {
						bitField0 |= 0x4;
						author = other.author;
						f0();
					}
					if (other.hasTitle()) {
						bitField0 |= 0x8;
						title = other.title;
						f0();
					}
					if (other.hasFetchUsec()) {
						setFetchUsec(other.getFetchUsec());
					}
					if (other.hasIsMerged()) {
						setIsMerged(other.isMerged());
					}
					if (other.hasIsClosed()) {
						setIsClosed(other.isClosed());
					}
					// Same adopt-or-append rule as IssueInfo's lists, using bit 0x80 and
					// ensureReviewersIsMutable.
					if (!other.reviewers.isEmpty()) {
						if (this.reviewers.isEmpty()) {
							this.reviewers = other.reviewers;
							bitField0 &= 0xffffff7f;
						} else {
							ensureReviewersIsMutable();
							this.reviewers.addAll(other.reviewers);
						}
						f0();
					}
					// Without a repeated-field builder, changedFiles follows the same
					// adopt-or-append rule, copying into an ArrayList through
					// ensureChangedFilesIsMutable before appending.
					if (changedFilesBuilder == null) {
						if (!other.changedFiles.isEmpty()) {
							if (this.changedFiles.isEmpty()) {
								this.changedFiles = other.changedFiles;
								bitField0 &= 0xfffffeff;
							} else {
								ensureChangedFilesIsMutable();
								this.changedFiles.addAll(other.changedFiles);
							}
							f0();
						}
					} else if (!other.changedFiles.isEmpty()) {
						if (changedFilesBuilder.o()) {
							changedFilesBuilder.g();
							changedFilesBuilder = null;
							this.changedFiles = other.changedFiles;
							bitField0 &= 0xfffffeff;
							changedFilesBuilder = (GeneratedMessageV3.j)
									? getChangedFilesFieldBuilder()
									: null;
						} else {
							changedFilesBuilder.b(other.changedFiles);
						}
					}
					Q(other.i);
					f0();
					return this;
				}

				@Override
				public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					return H(input, extensionRegistry);
				}

				@Override
				public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					PullRequestInfo parsedMessage = null;
					try {
						parsedMessage = (PullRequestInfo) PullRequestInfo.parser.e(input,
								extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (PullRequestInfo) e.a();
						throw e.n();
					} finally {
						if (parsedMessage != null) {
							mergePullRequestInfo(parsedMessage);
						}
					}
					return this;
				}

				public Builder setNumber(long value) {
					bitField0 |= 0x2;
					number = value;
					f0();
					return this;
				}

				public Builder setFetchUsec(long value) {
					bitField0 |= 0x10;
					fetchUsec = value;
					f0();
					return this;
				}

				/**
				 * Sets bit 0x20 with the value; a stored false still counts as present.
				 */
				public Builder setIsMerged(boolean value) {
					bitField0 |= 0x20;
					isMerged = value;
					f0();
					return this;
				}

				public Builder setIsClosed(boolean value) {
					bitField0 |= 0x40;
					isClosed = value;
					f0();
					return this;
				}

				@Override
				public Message.Builder u(UnknownFieldSet unknownFields) {
					return h0(unknownFields);
				}

				@Override
				public final Builder Q(UnknownFieldSet unknownFields) {
					return (Builder) super.d0(unknownFields);
				}

				@Override
				public final Builder h0(UnknownFieldSet unknownFields) {
					return (Builder) super.h0(unknownFields);
				}

				private void ensureReviewersIsMutable() {
					if ((bitField0 & 0x80) != 128) {
						reviewers = new LazyStringArrayList(reviewers);
						bitField0 |= 0x80;
					}
				}

				/**
				 * Copies into a new ArrayList once, so an adopted list or the emptyList starting
				 * value is never changed in place.
				 */
				private void ensureChangedFilesIsMutable() {
					if ((bitField0 & 0x100) != 256) {
						changedFiles = new ArrayList<FileInfo>(changedFiles);
						bitField0 |= 0x100;
					}
				}

				@Override
				protected GeneratedMessageV3.FieldAccessorTable Z() {
					return InfoProto.getPullRequestInfoFieldAccessorTable().d(PullRequestInfo.class, Builder.class);
				}

				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.j) {
						getChangedFilesFieldBuilder();
					}
				}

				/**
				 * Hands the current list, and whether it is private to this builder (bit 0x100),
				 * to the new repeated-field builder, then nulls changedFiles so only that builder
				 * holds the entries.
				 */
				private RepeatedFieldBuilderV3 getChangedFilesFieldBuilder() {
					if (changedFilesBuilder == null) {
						changedFilesBuilder = new RepeatedFieldBuilderV3(changedFiles,
								(bitField0 & 0x100) == 256, X(), c0());

						changedFiles = null;
					}

					return changedFilesBuilder;
				}

				/**
				 * changedFiles starts as Collections.emptyList() and reviewers as the shared
				 * starting list, both copied before any entry is added.
				 */
				private Builder() {
					repo = "";
					author = "";
					title = "";
					reviewers = LazyStringArrayList.j;
					changedFiles = Collections.emptyList();
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					repo = "";
					author = "";
					title = "";
					reviewers = LazyStringArrayList.j;
					changedFiles = Collections.emptyList();
					maybeForceBuilderInitialization();
				}
			}

			private PullRequestInfo(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable V() {
				return InfoProto.getPullRequestInfoFieldAccessorTable().d(PullRequestInfo.class,
						Builder.class);
			}

			@Override
			public int j() {
				int size = h;
				if (size != -1)
					return size;
				size = 0;
				if ((bitField0 & 0x1) == 1)
					size += GeneratedMessageV3.M(1, repo);
				if ((bitField0 & 0x2) == 2)
					size += CodedOutputStream.x(2, number);
				if ((bitField0 & 0x4) == 4)
					size += GeneratedMessageV3.M(3, author);
				if ((bitField0 & 0x8) == 8)
					size += GeneratedMessageV3.M(4, title);
				if ((bitField0 & 0x10) == 16)
					size += CodedOutputStream.x(5, fetchUsec);
				if ((bitField0 & 0x20) == 32)
					size += CodedOutputStream.e(6, isMerged);
				if ((bitField0 & 0x40) == 64)
					size += CodedOutputStream.e(7, isClosed);
				{
					int dataSize = 0;
					for (int i = 0; i < reviewers.size(); i++) {
						dataSize += GeneratedMessageV3.N(reviewers.t(i));
					}
					size += dataSize;
					size += getReviewersList().size();
				}
				for (int i = 0; i < changedFiles.size(); i++) {
					size += CodedOutputStream.E(9, (MessageLite) changedFiles.get(i));
				}
				size += i.j();
				return h = size;
			}

			@Override
			public final UnknownFieldSet n() {
				return i;
			}

			private static final PullRequestInfo defaultInstance = new PullRequestInfo();

			private int bitField0;

			private volatile Object repo;

			private long number;

			private volatile Object author;

			private volatile Object title;

			private LazyStringList reviewers;

			private long fetchUsec;

			private boolean isMerged;

			private boolean isClosed;

			private List changedFiles;

			private byte memoizedIsInitialized = -1;

			public boolean hasRepo() {
				return (bitField0 & 0x1) == 1;
			}

			/**
			 * Same convert-and-cache rule as the other string getters, applied to repo.
			 */
			public String getRepo() {
				Object ref = repo;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						repo = s;
					}
					return s;
				}
			}

			public boolean hasNumber() {
				return (bitField0 & 0x2) == 2;
			}

			public long getNumber() {
				return number;
			}

			public boolean hasAuthor() {
				return (bitField0 & 0x4) == 4;
			}

			public String getAuthor() {
				Object ref = author;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						author = s;
					}
					return s;
				}
			}

			public boolean hasTitle() {
				return (bitField0 & 0x8) == 8;
			}

			public String getTitle() {
				Object ref = title;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.U();
					if (bs.G()) {
						title = s;
					}
					return s;
				}
			}

			public boolean hasFetchUsec() {
				return (bitField0 & 0x10) == 16;
			}

			public long getFetchUsec() {
				return fetchUsec;
			}

			public boolean hasIsMerged() {
				return (bitField0 & 0x20) == 32;
			}

			/**
			 * Returns false when absent; hasIsMerged() tells an absent value from a stored false.
			 */
			public boolean isMerged() {
				return isMerged;
			}

			public boolean hasIsClosed() {
				return (bitField0 & 0x40) == 64;
			}

			public boolean isClosed() {
				return isClosed;
			}

			public ProtocolStringList getReviewersList() {
				return reviewers;
			}

			public int getReviewersCount() {
				return reviewers.size();
			}

			/**
			 * Raw List of FileInfo entries; callers must cast each element.
			 */
			public List getChangedFilesList() {
				return changedFiles;
			}

			public int getChangedFilesCount() {
				return changedFiles.size();
			}

			@Override
			public final boolean w() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized == 1)
					return true;
				if (isInitialized == 0)
					return false;

				memoizedIsInitialized = 1;
				return true;
			}

			@Override
			public void t(CodedOutputStream output) throws IOException {
				if ((bitField0 & 0x1) == 1) {
					GeneratedMessageV3.i0(output, 1, repo);
				}
				if ((bitField0 & 0x2) == 2) {
					output.y0(2, number);
				}
				if ((bitField0 & 0x4) == 4) {
					GeneratedMessageV3.i0(output, 3, author);
				}
				if ((bitField0 & 0x8) == 8) {
					GeneratedMessageV3.i0(output, 4, title);
				}
				if ((bitField0 & 0x10) == 16) {
					output.y0(5, fetchUsec);
				}
				if ((bitField0 & 0x20) == 32) {
					output.e0(6, isMerged);
				}
				if ((bitField0 & 0x40) == 64) {
					output.e0(7, isClosed);
				}
				for (int i = 0; i < reviewers.size(); i++) {
					GeneratedMessageV3.i0(output, 8, reviewers.t(i));
				}
				for (int i = 0; i < changedFiles.size(); i++) {
					output.A0(9, (MessageLite) changedFiles.get(i));
				}
				i.t(output);
			}

			@Override
			public boolean equals(Object obj) {
				if (obj == this)
					return true;
				if (!(obj instanceof PullRequestInfo))
					return super.equals(obj);
				PullRequestInfo other = (PullRequestInfo) obj;
				if (hasRepo() != other.hasRepo())
					return false;
				if (hasRepo() && !getRepo().equals(other.getRepo()))
					return false;
				if (hasNumber() != other.hasNumber())
					return false;
				if (hasNumber() && getNumber() != other.getNumber())
					return false;
				if (hasAuthor() != other.hasAuthor())
					return false;
				if (hasAuthor() && !getAuthor().equals(other.getAuthor()))
					return false;
				if (hasTitle() != other.hasTitle())
					return false;
				if (hasTitle() && !getTitle().equals(other.getTitle()))
					return false;
				if (hasFetchUsec() != other.hasFetchUsec())
					return false;
				if (hasFetchUsec() && getFetchUsec() != other.getFetchUsec())
					return false;
				if (hasIsMerged() != other.hasIsMerged())
					return false;
				if (hasIsMerged() && isMerged() != other.isMerged())
					return false;
				if (hasIsClosed() != other.hasIsClosed())
					return false;
				if (hasIsClosed() && isClosed() != other.isClosed())
					return false;
				if (!getReviewersList().equals(other.getReviewersList()))
					return false;
				if (!getChangedFilesList().equals(other.getChangedFilesList()))
					return false;
				if (!i.equals(other.i))
					return false;
				return true;
			}

			@Override
			public int hashCode() {
				int hash = g;
				if (hash != 0)
					return hash;
				hash = 779 + getDescriptor().hashCode();
				if (hasRepo())
					hash = (hash * 37 + 1) * 53 + getRepo().hashCode();
				if (hasNumber())
					hash = (hash * 37 + 2) * 53 + Internal.h(getNumber());
				if (hasAuthor())
					hash = (hash * 37 + 3) * 53 + getAuthor().hashCode();
				if (hasTitle())
					hash = (hash * 37 + 4) * 53 + getTitle().hashCode();
				if (hasFetchUsec())
					hash = (hash * 37 + 5) * 53 + Internal.h(getFetchUsec());
				if (hasIsMerged())
					hash = (hash * 37 + 6) * 53 + Internal.c(isMerged());
				if (hasIsClosed())
					hash = (hash * 37 + 7) * 53 + Internal.c(isClosed());
				if (getReviewersCount() > 0)
					hash = (hash * 37 + 8) * 53 + getReviewersList().hashCode();
				if (getChangedFilesCount() > 0)
					hash = (hash * 37 + 9) * 53 + getChangedFilesList().hashCode();
				hash = hash * 29 + i.hashCode();
				g = hash;
				return hash;
			}

			@Override
			public Parser v() {
				return parser;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return InfoProto.getPullRequestInfoDescriptor();
			}

			@Override
			public Builder p() {
				return newBuilder();
			}

			public static Builder newBuilder() {
				return defaultInstance.c();
			}

			/**
			 * Copies every present field and non-empty list of pullRequestInfo into a fresh
			 * builder.
			 */
			public static Builder newBuilderFrom(PullRequestInfo pullRequestInfo) {
				return newBuilder().mergePullRequestInfo(pullRequestInfo);
			}

			@Override
			public Builder c() {
				return (this == defaultInstance) ? new Builder() : new Builder().mergePullRequestInfo(this);
			}

			@Override
			protected Builder b0(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent);
			}

			/**
			 * Info's tag 34 case reads nested pull requests through this parser.
			 */
			public static final Parser parser = new AbstractParser<PullRequestInfo>() {
				@Override
				public InfoProto.Info.PullRequestInfo e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new InfoProto.Info.PullRequestInfo(input, extensionRegistry);
				}
			};

			/**
			 * Per-file entry of a pull request: filename (field 1), additions (2), deletions (3)
			 * and md5Hash (4), at bits 0x1, 0x2, 0x4 and 0x8 with the same layout on message and
			 * builder.
			 */
			public static final class FileInfo extends GeneratedMessageV3 implements MessageOrBuilder {

				public static FileInfo getDefaultInstance() {
					return defaultInstance;
				}

				@Override
				public FileInfo k() {
					return defaultInstance;
				}

				private FileInfo() {
					filename = "";
					md5Hash = "";
				}

				/**
				 * Tags 10 and 34 carry the two strings as length-delimited values; 16 and 24 carry
				 * additions and deletions as varints (3 × 8 + 0 = 24).
				 */
				private FileInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					this();
					if (extensionRegistry == null) {
						throw new NullPointerException();
					}
					UnknownFieldSet.Builder unknownFields = UnknownFieldSet.C();
					try {
						boolean done = false;
						while (!done) {
							int lastTag = input.H();
							switch (lastTag) {
							case 0:
								done = true;
								break;
							default:
								if (e0(input, unknownFields, extensionRegistry, lastTag)) {
									break;
								}
								done = true;
								break;

							case 10:
								ByteString bs = input.p();
								bitField0 |= 0x1;
								filename = bs;
								break;

							case 16:
								bitField0 |= 0x2;
								additions = input.x();
								break;

							case 24:
								bitField0 |= 0x4;
								deletions = input.x();
								break;

							case 34:
								ByteString bs0 = input.p();
								bitField0 |= 0x8;
								md5Hash = bs0;
								break;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.k(this);
					} catch (UninitializedMessageException e) {
						throw e.a().k(this);
					} catch (IOException e) {
						throw new InvalidProtocolBufferException(e).k(this);
					} finally {
						i = unknownFields.a();
						Y();
					}
				}

				public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

					private int bitField0;

					private Object filename;

					private long additions;

					private long deletions;

					private Object md5Hash;

					@Override
					public final boolean w() {
						return true;
					}

					@Override
					public Descriptors.Descriptor g() {
						return InfoProto.getFileInfoDescriptor();
					}

					@Override
					public FileInfo k() {
						return FileInfo.getDefaultInstance();
					}

					@Override
					public FileInfo a() {
						FileInfo result = d();
						if (!result.w())
							throw AbstractMessage.Builder.R(result);
						return result;
					}

					@Override
					public FileInfo d() {
						FileInfo result = new FileInfo(this);
						int bitField0 = this.bitField0;
						int to_bitField0 = 0x0;
						if ((bitField0 & 0x1) == 1)
							to_bitField0 |= 0x1;
						result.filename = this.filename;
						if ((bitField0 & 0x2) == 2) {
							result.additions = this.additions;
							to_bitField0 |= 0x2;
						}
						if ((bitField0 & 0x4) == 4) {
							result.deletions = this.deletions;
							to_bitField0 |= 0x4;
						}
						if ((bitField0 & 0x8) == 8) {
							to_bitField0 |= 0x8;
						}
						result.md5Hash = this.md5Hash;
						result.bitField0 = to_bitField0;
						e0();
						return result;
					}

					@Override
					public Builder clone() {
						return (Builder) super.U();
					}

					@Override
					public Builder b(Descriptors.FieldDescriptor field, Object value) {
						return (Builder) super.g0(field, value);
					}

					@Override
					public Builder h(Descriptors.FieldDescriptor field, Object value) {
						return (Builder) super.T(field, value);
					}

					@Override
					public Builder B(Message other) {
						if (other instanceof FileInfo) {
							return mergeFileInfo((FileInfo) other);
						} else {
							super.B(other);
							return this;
						}
					}

					/**
					 * Strings take the other's stored object without decoding; the counts go
					 * through their setters, so their bits are set too.
					 */
					public Builder mergeFileInfo(FileInfo other) {
						if (other == FileInfo.getDefaultInstance()) {
							return this;
						}
						if (other.hasFilename()) {
							bitField0 |= 0x1;
							filename = other.filename;
							f0();
						}
						if (other.hasAdditions()) {
							setAdditions(other.getAdditions());
						}
						if (other.hasDeletions()) {
							setDeletions(other.getDeletions());
						}
						if (other.hasMd5Hash()) {
							bitField0 |= 0x8;
							md5Hash = other.md5Hash;
							f0();
						}
						Q(other.i);
						f0();
						return this;
					}

					@Override
					public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
							throws IOException {
						return H(input, extensionRegistry);
					}

					@Override
					public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
							throws IOException {
						FileInfo parsedMessage = null;
						try {
							parsedMessage = (FileInfo) FileInfo.parser.e(input,
									extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							parsedMessage = (FileInfo) e.a();
							throw e.n();
						} finally {
							if (parsedMessage != null) {
								mergeFileInfo(parsedMessage);
							}
						}
						return this;
					}

					/**
					 * Sets bit 0x2 with the value; a stored 0 still counts as present.
					 */
					public Builder setAdditions(long value) {
						bitField0 |= 0x2;
						additions = value;
						f0();
						return this;
					}

					/**
					 * Sets bit 0x4 with the value; a stored 0 still counts as present.
					 */
					public Builder setDeletions(long value) {
						bitField0 |= 0x4;
						deletions = value;
						f0();
						return this;
					}

					@Override
					public Message.Builder u(UnknownFieldSet unknownFields) {
						return h0(unknownFields);
					}

					@Override
					public final Builder Q(UnknownFieldSet unknownFields) {
						return (Builder) super.d0(unknownFields);
					}

					@Override
					public final Builder h0(UnknownFieldSet unknownFields) {
						return (Builder) super.h0(unknownFields);
					}

					@Override
					protected GeneratedMessageV3.FieldAccessorTable Z() {
						return InfoProto.getFileInfoFieldAccessorTable().d(FileInfo.class,
								Builder.class);
					}

					private void maybeForceBuilderInitialization() {
						if (GeneratedMessageV3.j) {
						}
					}

					private Builder() {
						filename = "";
						md5Hash = "";
						maybeForceBuilderInitialization();
					}

					private Builder(GeneratedMessageV3.BuilderParent parent) {
						super(parent);
						filename = "";
						md5Hash = "";
						maybeForceBuilderInitialization();
					}
				}

				private FileInfo(GeneratedMessageV3.Builder<?> builder) {
					super(builder);
				}

				@Override
				protected GeneratedMessageV3.FieldAccessorTable V() {
					return InfoProto.getFileInfoFieldAccessorTable().d(FileInfo.class, Builder.class);
				}

				@Override
				public int j() {
					int size = h;
					if (size != -1)
						return size;
					size = 0;
					if ((bitField0 & 0x1) == 1)
						size += GeneratedMessageV3.M(1, filename);
					if ((bitField0 & 0x2) == 2)
						size += CodedOutputStream.x(2, additions);
					if ((bitField0 & 0x4) == 4)
						size += CodedOutputStream.x(3, deletions);
					if ((bitField0 & 0x8) == 8)
						size += GeneratedMessageV3.M(4, md5Hash);
					size += i.j();
					return h = size;
				}

				@Override
				public final UnknownFieldSet n() {
					return i;
				}

				private static final FileInfo defaultInstance = new FileInfo();

				private int bitField0;

				private volatile Object filename;

				private long additions;

				private long deletions;

				private volatile Object md5Hash;

				private byte memoizedIsInitialized = -1;

				public boolean hasFilename() {
					return (bitField0 & 0x1) == 1;
				}

				/**
				 * Same convert-and-cache rule as the other string getters, applied to filename.
				 */
				public String getFilename() {
					Object ref = filename;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = (ByteString) ref;
						String s = bs.U();
						if (bs.G()) {
							filename = s;
						}
						return s;
					}
				}

				public boolean hasAdditions() {
					return (bitField0 & 0x2) == 2;
				}

				public long getAdditions() {
					return additions;
				}

				public boolean hasDeletions() {
					return (bitField0 & 0x4) == 4;
				}

				public long getDeletions() {
					return deletions;
				}

				public boolean hasMd5Hash() {
					return (bitField0 & 0x8) == 8;
				}

				/**
				 * Same convert-and-cache rule, applied to md5Hash; the value is kept as text and
				 * compared with String.equals in equals.
				 */
				public String getMd5Hash() {
					Object ref = md5Hash;
					if (ref instanceof String) {
						return (String) ref;
					} else {
						ByteString bs = (ByteString) ref;
						String s = bs.U();
						if (bs.G()) {
							md5Hash = s;
						}
						return s;
					}
				}

				@Override
				public final boolean w() {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1)
						return true;
					if (isInitialized == 0)
						return false;

					memoizedIsInitialized = 1;
					return true;
				}

				@Override
				public void t(CodedOutputStream output) throws IOException {
					if ((bitField0 & 0x1) == 1) {
						GeneratedMessageV3.i0(output, 1, filename);
					}
					if ((bitField0 & 0x2) == 2) {
						output.y0(2, additions);
					}
					if ((bitField0 & 0x4) == 4) {
						output.y0(3, deletions);
					}
					if ((bitField0 & 0x8) == 8) {
						GeneratedMessageV3.i0(output, 4, md5Hash);
					}
					i.t(output);
				}

				@Override
				public boolean equals(Object obj) {
					if (obj == this)
						return true;
					if (!(obj instanceof FileInfo))
						return super.equals(obj);
					FileInfo other = (FileInfo) obj;
					if (hasFilename() != other.hasFilename())
						return false;
					if (hasFilename() && !getFilename().equals(other.getFilename()))
						return false;
					if (hasAdditions() != other.hasAdditions())
						return false;
					if (hasAdditions() && getAdditions() != other.getAdditions())
						return false;
					if (hasDeletions() != other.hasDeletions())
						return false;
					if (hasDeletions() && getDeletions() != other.getDeletions())
						return false;
					if (hasMd5Hash() != other.hasMd5Hash())
						return false;
					if (hasMd5Hash() && !getMd5Hash().equals(other.getMd5Hash()))
						return false;
					if (!i.equals(other.i))
						return false;
					return true;
				}

				@Override
				public int hashCode() {
					int hash = g;
					if (hash != 0)
						return hash;
					hash = 779 + getDescriptor().hashCode();
					if (hasFilename())
						hash = (hash * 37 + 1) * 53 + getFilename().hashCode();
					if (hasAdditions())
						hash = (hash * 37 + 2) * 53 + Internal.h(getAdditions());
					if (hasDeletions())
						hash = (hash * 37 + 3) * 53 + Internal.h(getDeletions());
					if (hasMd5Hash())
						hash = (hash * 37 + 4) * 53 + getMd5Hash().hashCode();
					hash = hash * 29 + i.hashCode();
					g = hash;
					return hash;
				}

				@Override
				public Parser v() {
					return parser;
				}

				public static final Descriptors.Descriptor getDescriptor() {
					return InfoProto.getFileInfoDescriptor();
				}

				@Override
				public Builder p() {
					return newBuilder();
				}

				public static Builder newBuilder() {
					return defaultInstance.c();
				}

				@Override
				public Builder c() {
					// An empty builder for the default instance; otherwise one preloaded by
					// mergeFileInfo.
					return (this == defaultInstance) ? new Builder() : new Builder().mergeFileInfo(this);
				}

				@Override
				protected Builder b0(GeneratedMessageV3.BuilderParent parent) {
					return new Builder(parent);
				}

				/**
				 * PullRequestInfo's tag 74 case reads each changed file through this parser.
				 */
				public static final Parser parser = new AbstractParser<FileInfo>() {
					@Override
					public InfoProto.Info.PullRequestInfo.FileInfo e(CodedInputStream input,
							ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
						return new InfoProto.Info.PullRequestInfo.FileInfo(input, extensionRegistry);
					}
				};

			}

		}

		/**
		 * Entry point for reading an Info from a stream; v() returns it and Builder.H parses
		 * through it before merging.
		 */
		public static final Parser parser = new AbstractParser<Info>() {
			@Override
			public InfoProto.Info e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new InfoProto.Info(input, extensionRegistry);
			}
		};

	}

}
