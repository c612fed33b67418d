/*
 * Defines lightweight protobuf message types for a user profile: a role enum, a profile message
 * holding identity, organization fields and a repeated role list, and a nested detail message with
 * personal data. Parsing runs through each message's dynamicMethod MERGE_FROM_STREAM branch, which
 * reads wire tags one at a time and assigns the matching field. Serialization first computes and
 * caches the byte size in getSerializedSize, then writeTo emits each field that differs from its
 * default. Each message keeps one immutable shared default instance, which backs newBuilder,
 * getDefaultInstance and the lazily created parser.
 */
package cn.ralnofen.core;

import com.google.protobuf.Internal;

/**
 * Holder class only; the role enum, both message classes and their OrBuilder interfaces are nested
 * inside it.
 */
public final class UserModelProtos {
  /**
   * 用户组（角色）
   */
  public enum UserGroupRole
      implements Internal.EnumLite {
    /**
     * Each constant carries its wire number, and forNumber must list the same numbers so that
     * decoding maps them back to the right constant.
     */
    GUEST(0),
    USER(1),
    /**
     * 会员
     */
    PREMIUM_MEMBERSHIP(2),
    /**
     * 老师标识
     */
    TEACHER(4),
    /**
     * admin
     */
    ADMIN(128),
    /**
     * UNRECOGNIZED returns -1 from getNumber, but forNumber(-1) returns null, so it is only ever
     * produced by the roles converter and never by decoding -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Gives the wire number passed to the constructor, for example 128 for ADMIN; the stored role
     * list holds these ints, not enum objects.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Returns null for any number not listed, for example 3 or -1, so callers must handle null;
     * the roles converter turns that null into UNRECOGNIZED.
     */
    public static UserGroupRole forNumber(int value) {
      switch (value) {
        case 0: return GUEST;
        case 1: return USER;
        case 2: return PREMIUM_MEMBERSHIP;
        case 4: return TEACHER;
        case 128: return ADMIN;
        default: return null;
      }
    }

    /**
     * Lookup table required by the protobuf enum contract; it simply delegates to forNumber, so it
     * also returns null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
        UserGroupRole> internalValueMap =
          new Internal.EnumLiteMap<UserGroupRole>() {
            public UserGroupRole findValueByNumber(int number) {
              return UserGroupRole.forNumber(number);
            }
          };


    private final int value;

    private UserGroupRole(int value) {
      this.value = value;
    }
  }

  public  static final class UserProfileAndRoles extends
      com.google.protobuf.GeneratedMessageLite<
          UserProfileAndRoles, UserProfileAndRoles.Builder> implements
      UserProfileAndRolesOrBuilder {
    /**
     * Sets every string field to "" and the role list to an empty list, so the isEmpty and size
     * calls in writeTo, getSerializedSize and VISIT never see null.
     */
    private UserProfileAndRoles() {
      email_ = "";
      nickname_ = "";
      roles_ = emptyIntList();
      organizationSubdomain_ = "";
      info_ = "";
    }
    /**
     * In the shown code this is only written in the VISIT branch, where a merge ORs in the other
     * message's bits.
     */
    private int bitField0_;
    private long id_;

    private String email_;
    public String getEmail() {
      return email_;
    }

    private String nickname_;
    public String getNickname() {
      return nickname_;
    }

    private boolean fake_;

    /**
     * Roles are stored as raw ints rather than enum values, so numbers this code does not
     * recognize survive a parse and are written back unchanged.
     */
    private com.google.protobuf.Internal.IntList roles_;
    /**
     * Maps a stored int to an enum for list views; an unknown number such as 3 makes forNumber
     * return null, which is replaced by UNRECOGNIZED so the view never yields null.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        Integer, UserGroupRole> roles_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, UserGroupRole>() {
              public UserGroupRole convert(Integer from) {
                UserGroupRole result = UserGroupRole.forNumber(from);
                return result == null ? UserGroupRole.UNRECOGNIZED : result;
              }
            };

    private long organizationId_;

    private boolean isOrganizationAdmin_;

    private String organizationSubdomain_;
    /**
     * 所属机构子域名
     */
    public String getOrganizationSubdomain() {
      return organizationSubdomain_;
    }

    /**
     * Null means the detail submessage was never set; writeTo and getSerializedSize test this
     * field directly, not the getter.
     */
    private UserDetail detail_;
    /**
     * 详细个人信息
     */
    public UserDetail getDetail() {
      // Never returns null: when no detail is present, callers get the shared empty default, which
      // writeTo still treats as absent.
      return detail_ == null ? UserDetail.getDefaultInstance() : detail_;
    }

    private String info_;
    /**
     * 额外信息
     */
    public String getInfo() {
      return info_;
    }

    /**
     * Fields at their default (0, false, "" or null detail) are skipped, so an empty profile
     * encodes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Runs the size pass first so that the sizes of this message and its nested detail are
      // cached before writeMessage writes the detail's length prefix.
      getSerializedSize();
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      if (!email_.isEmpty()) {
        output.writeString(2, getEmail());
      }
      if (!nickname_.isEmpty()) {
        output.writeString(3, getNickname());
      }
      if (fake_ != false) {
        output.writeBool(4, fake_);
      }
      // Roles are written unpacked, one tag plus varint per entry, which matches the
      // one-tag-byte-per-entry count in getSerializedSize; the parser accepts both this and the
      // packed form.
      for (int i = 0; i < roles_.size(); i++) {
        output.writeEnum(5, roles_.getInt(i));
      }
      if (organizationId_ != 0L) {
        output.writeInt64(6, organizationId_);
      }
      if (isOrganizationAdmin_ != false) {
        output.writeBool(7, isOrganizationAdmin_);
      }
      if (!organizationSubdomain_.isEmpty()) {
        output.writeString(8, getOrganizationSubdomain());
      }
      if (detail_ != null) {
        output.writeMessage(9, getDetail());
      }
      if (!info_.isEmpty()) {
        output.writeString(10, getInfo());
      }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; the cache
     * is not cleared here, so fields must not change after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (!email_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getEmail());
      }
      if (!nickname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getNickname());
      }
      if (fake_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, fake_);
      }
      {
        // Adds only the varint lengths of the role numbers, without tags; for roles [1, 128], 1
        // takes one byte and 128 takes two, so dataSize is 3.
        int dataSize = 0;
        for (int i = 0; i < roles_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(roles_.getInt(i));
        }
        size += dataSize;
        // Field 5 with varint wire type has tag 40, which fits in one byte, so each entry adds
        // exactly one tag byte; for [1, 128] the total is 3 + 2 = 5.
        size += 1 * roles_.size();
      }
      if (organizationId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, organizationId_);
      }
      if (isOrganizationAdmin_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, isOrganizationAdmin_);
      }
      if (!organizationSubdomain_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getOrganizationSubdomain());
      }
      if (detail_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getDetail());
      }
      if (!info_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getInfo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Starts a builder from the shared empty default instance, so every field begins at its
     * default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Holds no fields of its own; all state is kept by the base builder, which starts from the
     * prototype passed to its constructor.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserProfileAndRoles, Builder> implements
        UserProfileAndRolesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Single entry point the protobuf lite runtime calls for every reflective operation; the
     * method enum selects the branch, and arg0 and arg1 carry the visitor and other message, or
     * the input stream and extension registry.
     */
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserProfileAndRoles();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the role list so that later adds on a shared or built instance fail; the parser
        // copies the list before adding to it.
        case MAKE_IMMUTABLE: {
          roles_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with another through the visitor, field by field; presence is
        // nonzero or nonempty, so a zero, empty or false value in other never counts as set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserProfileAndRoles other = (UserProfileAndRoles) arg1;
          id_ = visitor.visitLong(id_ != 0L, id_,
              other.id_ != 0L, other.id_);
          email_ = visitor.visitString(!email_.isEmpty(), email_,
              !other.email_.isEmpty(), other.email_);
          nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_,
              !other.nickname_.isEmpty(), other.nickname_);
          // For booleans the value itself serves as the presence flag, so false in other is
          // treated as unset and cannot replace true during a merge.
          fake_ = visitor.visitBoolean(fake_, fake_,
              other.fake_, other.fake_);
          // The list visitor decides how the two role lists combine; the result is assigned back,
          // since it may be a new list.
          roles_= visitor.visitIntList(roles_, other.roles_);
          organizationId_ = visitor.visitLong(organizationId_ != 0L, organizationId_,
              other.organizationId_ != 0L, other.organizationId_);
          isOrganizationAdmin_ = visitor.visitBoolean(isOrganizationAdmin_, isOrganizationAdmin_,
              other.isOrganizationAdmin_, other.isOrganizationAdmin_);
          organizationSubdomain_ = visitor.visitString(!organizationSubdomain_.isEmpty(), organizationSubdomain_,
              !other.organizationSubdomain_.isEmpty(), other.organizationSubdomain_);
          // The nested detail is visited as a whole message, so merging can combine two present
          // details instead of replacing one with the other.
          detail_ = (UserDetail) visitor.visitMessage(detail_, other.detail_);
          info_ = visitor.visitString(!info_.isEmpty(), info_,
              !other.info_.isEmpty(), other.info_);
          // Presence bits are merged only for the merge visitor; other visitors leave bitField0_
          // as it is.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads the wire stream into this mutable instance, overwriting scalars and appending
        // roles, until end of input or an end-group tag.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is field number times 8 plus wire type, so 8 is field 1 as a varint and
              // 18 is field 2 as length-delimited data.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input has ended, which stops the loop.
                case 0:
                  done = true;
                  break;
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  id_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  email_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  nickname_ = s;
                  break;
                }
                case 32: {

                  fake_ = input.readBool();
                  break;
                }
                // Single unpacked role (field 5, varint). The list may be the frozen shared empty
                // list, so a mutable copy is made before the first add.
                case 40: {
                  if (!roles_.isModifiable()) {
                    roles_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(roles_);
                  }
                  roles_.addInt(input.readEnum());
                  break;
                }
                // Tag 42 is field 5 with length-delimited wire type, meaning a packed block of
                // role varints preceded by its byte length.
                case 42: {
                  // packed repeated roles
                  if (!roles_.isModifiable()) {
                    roles_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(roles_);
                  }
                  int length = input.readRawVarint32();
                  // pushLimit confines reading to the packed block, so the loop stops exactly at
                  // its end; for a length of 3 holding 1 and 128, two roles are added, then
                  // popLimit restores the outer limit.
                  int oldLimit = input.pushLimit(length);
                  while(input.getBytesUntilLimit() > 0) {
                    roles_.addInt(input.readEnum());
                  }
                  input.popLimit(oldLimit);
                  break;
                }
                case 48: {

                  organizationId_ = input.readInt64();
                  break;
                }
                case 56: {

                  isOrganizationAdmin_ = input.readBool();
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  organizationSubdomain_ = s;
                  break;
                }
                // When a detail already exists, the newly read one is merged into it through a
                // builder, so two field-9 entries in one stream combine rather than the later
                // replacing the earlier.
                case 74: {
                  UserDetail.Builder subBuilder = null;
                  if (detail_ != null) {
                    subBuilder = detail_.toBuilder();
                  }
                  detail_ = input.readMessage(UserDetail.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(detail_);
                    detail_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 82: {
                  String s = input.readStringRequireUtf8();

                  info_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Decoding errors are rethrown unchecked, carrying this partially filled message so
            // the caller can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors are first turned into a protobuf decoding exception so callers see
            // the same wrapped type in both cases.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile field lets later callers skip the lock, and the
          // second null check under the lock keeps two threads from each creating a parser.
          if (PARSER == null) {    synchronized (UserProfileAndRoles.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<UserProfileAndRoles>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
      // Reached only by branches that break instead of returning, here MERGE_FROM_STREAM, whose
      // results live in this instance.
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty message made immutable once at class load; newBuilder, getDefaultInstance and
     * the parser all start from it.
     */
    private static final UserProfileAndRoles DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserProfileAndRoles();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserProfileAndRoles getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    private static volatile com.google.protobuf.Parser<UserProfileAndRoles> PARSER;

    /**
     * Obtains the parser through the default instance, which routes to the GET_PARSER branch.
     */
    public static com.google.protobuf.Parser<UserProfileAndRoles> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Declares no accessors of its own; it only marks UserProfileAndRoles and its builder as one
   * readable type.
   */
  public interface UserProfileAndRolesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  /**
   * Personal detail data nested in field 9 of UserProfileAndRoles and encoded and decoded the same
   * way, with two enum-valued ints and a nested birthday message.
   */
  public  static final class UserDetail extends
      com.google.protobuf.GeneratedMessageLite<
          UserDetail, UserDetail.Builder> implements
      UserDetailOrBuilder {
    /**
     * Empty strings and 0 for both enum ints, so every isEmpty check and int comparison in writeTo
     * and VISIT runs on non-null defaults.
     */
    private UserDetail() {
      realname_ = "";
      gender_ = 0;
      phone_ = "";
      country_ = 0;
      province_ = "";
      city_ = "";
      university_ = "";
    }
    private String realname_;
    /**
     * 真名
     */
    public String getRealname() {
      return realname_;
    }

    private int gender_;

    private DateProtos.Date birthday_;
    public DateProtos.Date getBirthday() {
      // Never returns null; an unset birthday gives the shared default date, while writeTo tests
      // birthday_ itself to decide presence.
      return birthday_ == null ? DateProtos.Date.getDefaultInstance() : birthday_;
    }

    private String phone_;
    /**
     * 手机号
     */
    public String getPhone() {
      return phone_;
    }

    /**
     * Stored as a raw int from readEnum, so a country number with no matching constant is kept and
     * written back as it is.
     */
    private int country_;

    private String province_;
    /**
     * 所在地-省
     */
    public String getProvince() {
      return province_;
    }

    private String city_;
    /**
     * 所在地-市
     */
    public String getCity() {
      return city_;
    }

    private String university_;
    /**
     * 大学
     */
    public String getUniversity() {
      return university_;
    }

    /**
     * Field numbers here run 1 to 7 and then 9 for university, matching tag 74 in the parser; a
     * field is written only when it differs from its default.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!realname_.isEmpty()) {
        output.writeString(1, getRealname());
      }
      // Gender is written only when it differs from the number of GenderProtos.Gender.FEMALE;
      // getSerializedSize uses the same test, and the two must stay identical or the cached size
      // will not match the bytes written.
      if (gender_ != GenderProtos.Gender.FEMALE.getNumber()) {
        output.writeEnum(2, gender_);
      }
      if (birthday_ != null) {
        output.writeMessage(3, getBirthday());
      }
      if (!phone_.isEmpty()) {
        output.writeString(4, getPhone());
      }
      if (country_ != CountryModelProtos.Country.NO_COUNTRY.getNumber()) {
        output.writeEnum(5, country_);
      }
      if (!province_.isEmpty()) {
        output.writeString(6, getProvince());
      }
      if (!city_.isEmpty()) {
        output.writeString(7, getCity());
      }
      if (!university_.isEmpty()) {
        output.writeString(9, getUniversity());
      }
    }

    /**
     * Same memoized size scheme as the profile message; each condition must mirror writeTo
     * exactly, because the parent message uses this size as the nested length prefix.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!realname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRealname());
      }
      if (gender_ != GenderProtos.Gender.FEMALE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, gender_);
      }
      if (birthday_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getBirthday());
      }
      if (!phone_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPhone());
      }
      if (country_ != CountryModelProtos.Country.NO_COUNTRY.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, country_);
      }
      if (!province_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getProvince());
      }
      if (!city_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getCity());
      }
      if (!university_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getUniversity());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UserDetail, Builder> implements
        UserDetailOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Same dispatch as in the profile message, but with no list field there is nothing to freeze
     * and no presence bits to merge.
     */
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserDetail();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserDetail other = (UserDetail) arg1;
          realname_ = visitor.visitString(!realname_.isEmpty(), realname_,
              !other.realname_.isEmpty(), other.realname_);
          // Merge presence for gender and country is a nonzero value, so 0 in other never
          // overwrites a value already set here.
          gender_ = visitor.visitInt(gender_ != 0, gender_,
              other.gender_ != 0, other.gender_);
          birthday_ = (DateProtos.Date) visitor.visitMessage(birthday_, other.birthday_);
          phone_ = visitor.visitString(!phone_.isEmpty(), phone_,
              !other.phone_.isEmpty(), other.phone_);
          country_ = visitor.visitInt(country_ != 0, country_,
              other.country_ != 0, other.country_);
          province_ = visitor.visitString(!province_.isEmpty(), province_,
              !other.province_.isEmpty(), other.province_);
          city_ = visitor.visitString(!city_.isEmpty(), city_,
              !other.city_.isEmpty(), other.city_);
          university_ = visitor.visitString(!university_.isEmpty(), university_,
              !other.university_.isEmpty(), other.university_);
          return this;
        }
        // Unknown fields are skipped the same way as in the profile parser; tag 0 or an end-group
        // tag ends the loop.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readStringRequireUtf8();

                  realname_ = s;
                  break;
                }
                // The enum value is kept as read, even when no constant in this code matches it.
                case 16: {
                  int rawValue = input.readEnum();

                  gender_ = rawValue;
                  break;
                }
                // A repeated birthday field merges into the existing date through a builder
                // instead of replacing it.
                case 26: {
                  DateProtos.Date.Builder subBuilder = null;
                  if (birthday_ != null) {
                    subBuilder = birthday_.toBuilder();
                  }
                  birthday_ = input.readMessage(DateProtos.Date.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(birthday_);
                    birthday_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  phone_ = s;
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();

                  country_ = rawValue;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  province_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  city_ = s;
                  break;
                }
                // Tag 74 is field 9 with length-delimited wire type, the same field number writeTo
                // uses for university.
                case 74: {
                  String s = input.readStringRequireUtf8();

                  university_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Decoding failures carry this partly parsed detail inside the unchecked exception, as
            // in the profile parser.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily builds the shared parser once under the class lock; PARSER is volatile for the
        // unlocked first check.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (UserDetail.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<UserDetail>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
      // Returned after MERGE_FROM_STREAM breaks out of the switch; the parsed values are already
      // stored in this instance.
      return DEFAULT_INSTANCE;
    }

    /**
     * Immutable empty detail used as the prototype for builders and parsing, and returned by
     * getDefaultInstance and getDetail when detail is unset.
     */
    private static final UserDetail DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserDetail();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserDetail getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserDetail> PARSER;

    /**
     * Obtains the shared parser through the default instance, which reaches the GET_PARSER branch
     * above.
     */
    public static com.google.protobuf.Parser<UserDetail> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Marker interface with no accessors, shared by UserDetail and its builder.
   */
  public interface UserDetailOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

}
