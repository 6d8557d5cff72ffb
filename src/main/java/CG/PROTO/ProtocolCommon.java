package CG.PROTO;

public final class ProtocolCommon {
  private ProtocolCommon() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface ResultMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 result = 1;</code>
     * @return Whether the result field is set.
     */
    boolean hasResult();
    /**
     * <code>optional int32 result = 1;</code>
     * @return The result.
     */
    int getResult();

    /**
     * <code>optional string result_msg = 2;</code>
     * @return Whether the resultMsg field is set.
     */
    boolean hasResultMsg();
    /**
     * <code>optional string result_msg = 2;</code>
     * @return The resultMsg.
     */
    java.lang.String getResultMsg();
    /**
     * <code>optional string result_msg = 2;</code>
     * @return The bytes for resultMsg.
     */
    com.google.protobuf.ByteString
        getResultMsgBytes();
  }
  public  static final class ResultMsg extends
      com.google.protobuf.GeneratedMessageLite<
          ResultMsg, ResultMsg.Builder> implements
      ResultMsgOrBuilder {
    private ResultMsg() {
      resultMsg_ = "";
    }
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * <code>optional int32 result = 1;</code>
     * @return Whether the result field is set.
     */
    @java.lang.Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 result = 1;</code>
     * @return The result.
     */
    @java.lang.Override
    public int getResult() {
      return result_;
    }
    /**
     * <code>optional int32 result = 1;</code>
     * @param value The result to set.
     */
    private void setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
    }
    /**
     * <code>optional int32 result = 1;</code>
     */
    private void clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
    }

    public static final int RESULT_MSG_FIELD_NUMBER = 2;
    private java.lang.String resultMsg_;
    /**
     * <code>optional string result_msg = 2;</code>
     * @return Whether the resultMsg field is set.
     */
    @java.lang.Override
    public boolean hasResultMsg() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string result_msg = 2;</code>
     * @return The resultMsg.
     */
    @java.lang.Override
    public java.lang.String getResultMsg() {
      return resultMsg_;
    }
    /**
     * <code>optional string result_msg = 2;</code>
     * @return The bytes for resultMsg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getResultMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(resultMsg_);
    }
    /**
     * <code>optional string result_msg = 2;</code>
     * @param value The resultMsg to set.
     */
    private void setResultMsg(
        java.lang.String value) {
      value.getClass();
    bitField0_ |= 0x00000002;
      resultMsg_ = value;
    }
    /**
     * <code>optional string result_msg = 2;</code>
     */
    private void clearResultMsg() {
      bitField0_ = (bitField0_ & ~0x00000002);
      resultMsg_ = getDefaultInstance().getResultMsg();
    }
    /**
     * <code>optional string result_msg = 2;</code>
     * @param value The bytes for resultMsg to set.
     */
    private void setResultMsgBytes(
        com.google.protobuf.ByteString value) {
      resultMsg_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static ResultMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResultMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResultMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResultMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResultMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ResultMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ResultMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResultMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResultMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ResultMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ResultMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ResultMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ResultMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ResultMsg, Builder> implements
        ResultMsgOrBuilder {
      // Construct using CG.PROTO.ProtocolCommon.ResultMsg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional int32 result = 1;</code>
       * @return Whether the result field is set.
       */
      @java.lang.Override
      public boolean hasResult() {
        return instance.hasResult();
      }
      /**
       * <code>optional int32 result = 1;</code>
       * @return The result.
       */
      @java.lang.Override
      public int getResult() {
        return instance.getResult();
      }
      /**
       * <code>optional int32 result = 1;</code>
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public Builder setResult(int value) {
        copyOnWrite();
        instance.setResult(value);
        return this;
      }
      /**
       * <code>optional int32 result = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearResult() {
        copyOnWrite();
        instance.clearResult();
        return this;
      }

      /**
       * <code>optional string result_msg = 2;</code>
       * @return Whether the resultMsg field is set.
       */
      @java.lang.Override
      public boolean hasResultMsg() {
        return instance.hasResultMsg();
      }
      /**
       * <code>optional string result_msg = 2;</code>
       * @return The resultMsg.
       */
      @java.lang.Override
      public java.lang.String getResultMsg() {
        return instance.getResultMsg();
      }
      /**
       * <code>optional string result_msg = 2;</code>
       * @return The bytes for resultMsg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getResultMsgBytes() {
        return instance.getResultMsgBytes();
      }
      /**
       * <code>optional string result_msg = 2;</code>
       * @param value The resultMsg to set.
       * @return This builder for chaining.
       */
      public Builder setResultMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setResultMsg(value);
        return this;
      }
      /**
       * <code>optional string result_msg = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearResultMsg() {
        copyOnWrite();
        instance.clearResultMsg();
        return this;
      }
      /**
       * <code>optional string result_msg = 2;</code>
       * @param value The bytes for resultMsg to set.
       * @return This builder for chaining.
       */
      public Builder setResultMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setResultMsgBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ResultMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "result_",
              "resultMsg_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000" +
                "\u0002\u1008\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ResultMsg> parser = PARSER;
          if (parser == null) {
            synchronized (ResultMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ResultMsg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ResultMsg DEFAULT_INSTANCE;
    static {
      ResultMsg defaultInstance = new ResultMsg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ResultMsg.class, defaultInstance);
    }

    public static ResultMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ResultMsg> PARSER;

    public static com.google.protobuf.Parser<ResultMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum OpeartorBusiness
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_OPERATOR_BUSINESS_UNKNOWN = 0;</code>
     */
    ENUM_OPERATOR_BUSINESS_UNKNOWN(0),
    /**
     * <code>ENUM_OPERATOR_BUSINESS_CHINAMOBILE_GAMEPACK = 1;</code>
     */
    ENUM_OPERATOR_BUSINESS_CHINAMOBILE_GAMEPACK(1),
    ;

    /**
     * <code>ENUM_OPERATOR_BUSINESS_UNKNOWN = 0;</code>
     */
    public static final int ENUM_OPERATOR_BUSINESS_UNKNOWN_VALUE = 0;
    /**
     * <code>ENUM_OPERATOR_BUSINESS_CHINAMOBILE_GAMEPACK = 1;</code>
     */
    public static final int ENUM_OPERATOR_BUSINESS_CHINAMOBILE_GAMEPACK_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OpeartorBusiness valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static OpeartorBusiness forNumber(int value) {
      switch (value) {
        case 0: return ENUM_OPERATOR_BUSINESS_UNKNOWN;
        case 1: return ENUM_OPERATOR_BUSINESS_CHINAMOBILE_GAMEPACK;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OpeartorBusiness>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        OpeartorBusiness> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OpeartorBusiness>() {
            @java.lang.Override
            public OpeartorBusiness findValueByNumber(int number) {
              return OpeartorBusiness.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return OpeartorBusinessVerifier.INSTANCE;
    }

    private static final class OpeartorBusinessVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new OpeartorBusinessVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return OpeartorBusiness.forNumber(number) != null;
            }
          };

    private final int value;

    private OpeartorBusiness(int value) {
      this.value = value;
    }
  }

  public enum MediaDefautParameter
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_AUDIO_CHANNELS = 2;</code>
     */
    ENUM_AUDIO_CHANNELS(2),
    /**
     * <code>ENUM_AUDIO_FORMAT_BIT = 16;</code>
     */
    ENUM_AUDIO_FORMAT_BIT(16),
    /**
     * <code>ENUM_AUDIO_SAMPLERATE = 44100;</code>
     */
    ENUM_AUDIO_SAMPLERATE(44100),
    ;

    /**
     * <code>ENUM_AUDIO_CHANNELS = 2;</code>
     */
    public static final int ENUM_AUDIO_CHANNELS_VALUE = 2;
    /**
     * <code>ENUM_AUDIO_FORMAT_BIT = 16;</code>
     */
    public static final int ENUM_AUDIO_FORMAT_BIT_VALUE = 16;
    /**
     * <code>ENUM_AUDIO_SAMPLERATE = 44100;</code>
     */
    public static final int ENUM_AUDIO_SAMPLERATE_VALUE = 44100;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MediaDefautParameter valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MediaDefautParameter forNumber(int value) {
      switch (value) {
        case 2: return ENUM_AUDIO_CHANNELS;
        case 16: return ENUM_AUDIO_FORMAT_BIT;
        case 44100: return ENUM_AUDIO_SAMPLERATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MediaDefautParameter>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MediaDefautParameter> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MediaDefautParameter>() {
            @java.lang.Override
            public MediaDefautParameter findValueByNumber(int number) {
              return MediaDefautParameter.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return MediaDefautParameterVerifier.INSTANCE;
    }

    private static final class MediaDefautParameterVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new MediaDefautParameterVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return MediaDefautParameter.forNumber(number) != null;
            }
          };

    private final int value;

    private MediaDefautParameter(int value) {
      this.value = value;
    }
  }

  public enum GamePayment
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TRIAL = 0;</code>
     */
    TRIAL(0),
    /**
     * <code>ARCADE_COIN = 1;</code>
     */
    ARCADE_COIN(1),
    /**
     * <code>RUN_CHARGE = 2;</code>
     */
    RUN_CHARGE(2),
    /**
     * <code>TIME_CHARGE = 3;</code>
     */
    TIME_CHARGE(3),
    /**
     * <code>SUBSCRIPTION = 4;</code>
     */
    SUBSCRIPTION(4),
    /**
     * <code>DIGIT_COPY = 5;</code>
     */
    DIGIT_COPY(5),
    ;

    /**
     * <code>TRIAL = 0;</code>
     */
    public static final int TRIAL_VALUE = 0;
    /**
     * <code>ARCADE_COIN = 1;</code>
     */
    public static final int ARCADE_COIN_VALUE = 1;
    /**
     * <code>RUN_CHARGE = 2;</code>
     */
    public static final int RUN_CHARGE_VALUE = 2;
    /**
     * <code>TIME_CHARGE = 3;</code>
     */
    public static final int TIME_CHARGE_VALUE = 3;
    /**
     * <code>SUBSCRIPTION = 4;</code>
     */
    public static final int SUBSCRIPTION_VALUE = 4;
    /**
     * <code>DIGIT_COPY = 5;</code>
     */
    public static final int DIGIT_COPY_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GamePayment valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GamePayment forNumber(int value) {
      switch (value) {
        case 0: return TRIAL;
        case 1: return ARCADE_COIN;
        case 2: return RUN_CHARGE;
        case 3: return TIME_CHARGE;
        case 4: return SUBSCRIPTION;
        case 5: return DIGIT_COPY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GamePayment>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GamePayment> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GamePayment>() {
            @java.lang.Override
            public GamePayment findValueByNumber(int number) {
              return GamePayment.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GamePaymentVerifier.INSTANCE;
    }

    private static final class GamePaymentVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GamePaymentVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GamePayment.forNumber(number) != null;
            }
          };

    private final int value;

    private GamePayment(int value) {
      this.value = value;
    }
  }

  public enum GameMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_GAMEMODE_SINGLE_PLAYER_SINGLE_SAVE = 1;</code>
     */
    ENUM_GAMEMODE_SINGLE_PLAYER_SINGLE_SAVE(1),
    /**
     * <code>ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE = 2;</code>
     */
    ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE(2),
    /**
     * <code>ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE = 3;</code>
     */
    ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE(3),
    /**
     * <code>ENUM_GAMEMODE_MULTI_PLAYER_NO_SAVE = 4;</code>
     */
    ENUM_GAMEMODE_MULTI_PLAYER_NO_SAVE(4),
    /**
     * <code>ENUM_GAMEMODE_WATCH = 5;</code>
     */
    ENUM_GAMEMODE_WATCH(5),
    ;

    /**
     * <code>ENUM_GAMEMODE_SINGLE_PLAYER_SINGLE_SAVE = 1;</code>
     */
    public static final int ENUM_GAMEMODE_SINGLE_PLAYER_SINGLE_SAVE_VALUE = 1;
    /**
     * <code>ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE = 2;</code>
     */
    public static final int ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE_VALUE = 2;
    /**
     * <code>ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE = 3;</code>
     */
    public static final int ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE_VALUE = 3;
    /**
     * <code>ENUM_GAMEMODE_MULTI_PLAYER_NO_SAVE = 4;</code>
     */
    public static final int ENUM_GAMEMODE_MULTI_PLAYER_NO_SAVE_VALUE = 4;
    /**
     * <code>ENUM_GAMEMODE_WATCH = 5;</code>
     */
    public static final int ENUM_GAMEMODE_WATCH_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GameMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GameMode forNumber(int value) {
      switch (value) {
        case 1: return ENUM_GAMEMODE_SINGLE_PLAYER_SINGLE_SAVE;
        case 2: return ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE;
        case 3: return ENUM_GAMEMODE_MULTI_PLAYER_SINGLE_SAVE;
        case 4: return ENUM_GAMEMODE_MULTI_PLAYER_NO_SAVE;
        case 5: return ENUM_GAMEMODE_WATCH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GameMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GameMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GameMode>() {
            @java.lang.Override
            public GameMode findValueByNumber(int number) {
              return GameMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GameModeVerifier.INSTANCE;
    }

    private static final class GameModeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GameModeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GameMode.forNumber(number) != null;
            }
          };

    private final int value;

    private GameMode(int value) {
      this.value = value;
    }
  }

  public enum GSStartMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_GSSTARTMODE_IDLE = 1;</code>
     */
    ENUM_GSSTARTMODE_IDLE(1),
    /**
     * <code>ENUM_GSSTARTMODE_RUNGAME = 2;</code>
     */
    ENUM_GSSTARTMODE_RUNGAME(2),
    /**
     * <code>ENUM_GSSTARTMODE_AUTOLOGIN = 3;</code>
     */
    ENUM_GSSTARTMODE_AUTOLOGIN(3),
    ;

    /**
     * <code>ENUM_GSSTARTMODE_IDLE = 1;</code>
     */
    public static final int ENUM_GSSTARTMODE_IDLE_VALUE = 1;
    /**
     * <code>ENUM_GSSTARTMODE_RUNGAME = 2;</code>
     */
    public static final int ENUM_GSSTARTMODE_RUNGAME_VALUE = 2;
    /**
     * <code>ENUM_GSSTARTMODE_AUTOLOGIN = 3;</code>
     */
    public static final int ENUM_GSSTARTMODE_AUTOLOGIN_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GSStartMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GSStartMode forNumber(int value) {
      switch (value) {
        case 1: return ENUM_GSSTARTMODE_IDLE;
        case 2: return ENUM_GSSTARTMODE_RUNGAME;
        case 3: return ENUM_GSSTARTMODE_AUTOLOGIN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GSStartMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GSStartMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GSStartMode>() {
            @java.lang.Override
            public GSStartMode findValueByNumber(int number) {
              return GSStartMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GSStartModeVerifier.INSTANCE;
    }

    private static final class GSStartModeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GSStartModeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GSStartMode.forNumber(number) != null;
            }
          };

    private final int value;

    private GSStartMode(int value) {
      this.value = value;
    }
  }

  public enum GSServiceStateMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_NOT_START = 1;</code>
     */
    ENUM_GS_SERVICE_STATE_MODE_NOT_START(1),
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_WAIT_FOR_USE = 2;</code>
     */
    ENUM_GS_SERVICE_STATE_MODE_WAIT_FOR_USE(2),
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_HAD_ALLOC = 3;</code>
     */
    ENUM_GS_SERVICE_STATE_MODE_HAD_ALLOC(3),
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_REBOOTING = 4;</code>
     */
    ENUM_GS_SERVICE_STATE_MODE_REBOOTING(4),
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_USING = 5;</code>
     */
    ENUM_GS_SERVICE_STATE_MODE_USING(5),
    ;

    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_NOT_START = 1;</code>
     */
    public static final int ENUM_GS_SERVICE_STATE_MODE_NOT_START_VALUE = 1;
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_WAIT_FOR_USE = 2;</code>
     */
    public static final int ENUM_GS_SERVICE_STATE_MODE_WAIT_FOR_USE_VALUE = 2;
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_HAD_ALLOC = 3;</code>
     */
    public static final int ENUM_GS_SERVICE_STATE_MODE_HAD_ALLOC_VALUE = 3;
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_REBOOTING = 4;</code>
     */
    public static final int ENUM_GS_SERVICE_STATE_MODE_REBOOTING_VALUE = 4;
    /**
     * <code>ENUM_GS_SERVICE_STATE_MODE_USING = 5;</code>
     */
    public static final int ENUM_GS_SERVICE_STATE_MODE_USING_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GSServiceStateMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GSServiceStateMode forNumber(int value) {
      switch (value) {
        case 1: return ENUM_GS_SERVICE_STATE_MODE_NOT_START;
        case 2: return ENUM_GS_SERVICE_STATE_MODE_WAIT_FOR_USE;
        case 3: return ENUM_GS_SERVICE_STATE_MODE_HAD_ALLOC;
        case 4: return ENUM_GS_SERVICE_STATE_MODE_REBOOTING;
        case 5: return ENUM_GS_SERVICE_STATE_MODE_USING;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GSServiceStateMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GSServiceStateMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GSServiceStateMode>() {
            @java.lang.Override
            public GSServiceStateMode findValueByNumber(int number) {
              return GSServiceStateMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GSServiceStateModeVerifier.INSTANCE;
    }

    private static final class GSServiceStateModeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GSServiceStateModeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GSServiceStateMode.forNumber(number) != null;
            }
          };

    private final int value;

    private GSServiceStateMode(int value) {
      this.value = value;
    }
  }

  public enum ClientType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ENUM_CLIENTTYPE_PC_WINDOWS = 0;</code>
     */
    ENUM_CLIENTTYPE_PC_WINDOWS(0),
    /**
     * <code>ENUM_CLIENTTYPE_PC_MAC = 1;</code>
     */
    ENUM_CLIENTTYPE_PC_MAC(1),
    /**
     * <code>ENUM_CLIENTTYPE_PC_LINUX = 2;</code>
     */
    ENUM_CLIENTTYPE_PC_LINUX(2),
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_IPAD = 200;</code>
     */
    ENUM_CLIENTTYPE_MOBILE_IPAD(200),
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_IPHPONE = 201;</code>
     */
    ENUM_CLIENTTYPE_MOBILE_IPHPONE(201),
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_ANDROID_PAD = 202;</code>
     */
    ENUM_CLIENTTYPE_MOBILE_ANDROID_PAD(202),
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE = 203;</code>
     */
    ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE(203),
    /**
     * <code>ENUM_CLIENTTYPE_SETTOP = 400;</code>
     */
    ENUM_CLIENTTYPE_SETTOP(400),
    ;

    /**
     * <code>ENUM_CLIENTTYPE_PC_WINDOWS = 0;</code>
     */
    public static final int ENUM_CLIENTTYPE_PC_WINDOWS_VALUE = 0;
    /**
     * <code>ENUM_CLIENTTYPE_PC_MAC = 1;</code>
     */
    public static final int ENUM_CLIENTTYPE_PC_MAC_VALUE = 1;
    /**
     * <code>ENUM_CLIENTTYPE_PC_LINUX = 2;</code>
     */
    public static final int ENUM_CLIENTTYPE_PC_LINUX_VALUE = 2;
    /**
     * <code>ENUM_CLIENTTYPE_SETTOP = 400;</code>
     */
    public static final int ENUM_CLIENTTYPE_SETTOP_VALUE = 400;
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_IPAD = 200;</code>
     */
    public static final int ENUM_CLIENTTYPE_MOBILE_IPAD_VALUE = 200;
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_IPHPONE = 201;</code>
     */
    public static final int ENUM_CLIENTTYPE_MOBILE_IPHPONE_VALUE = 201;
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_ANDROID_PAD = 202;</code>
     */
    public static final int ENUM_CLIENTTYPE_MOBILE_ANDROID_PAD_VALUE = 202;
    /**
     * <code>ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE = 203;</code>
     */
    public static final int ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE_VALUE = 203;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ClientType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ClientType forNumber(int value) {
      switch (value) {
        case 0: return ENUM_CLIENTTYPE_PC_WINDOWS;
        case 1: return ENUM_CLIENTTYPE_PC_MAC;
        case 2: return ENUM_CLIENTTYPE_PC_LINUX;
        case 400: return ENUM_CLIENTTYPE_SETTOP;
        case 200: return ENUM_CLIENTTYPE_MOBILE_IPAD;
        case 201: return ENUM_CLIENTTYPE_MOBILE_IPHPONE;
        case 202: return ENUM_CLIENTTYPE_MOBILE_ANDROID_PAD;
        case 203: return ENUM_CLIENTTYPE_MOBILE_ANDROID_PHONE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ClientType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ClientType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ClientType>() {
            @java.lang.Override
            public ClientType findValueByNumber(int number) {
              return ClientType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ClientTypeVerifier.INSTANCE;
    }

    private static final class ClientTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new ClientTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ClientType.forNumber(number) != null;
            }
          };

    private final int value;

    private ClientType(int value) {
      this.value = value;
    }
  }
}
