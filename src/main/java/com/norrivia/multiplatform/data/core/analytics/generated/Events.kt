package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serializable payload classes for the account activation event
// and its activation error event.
public object Events {

  @Serializable
  public data class AccountActivated(
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action, category and owner so callers pass only an optional label; the
     * serializer still writes and reads all five fields.
     */
    public constructor(label: String? = null) : this(
      "Account_Activated",
      "Activate",
      "Registration",
      "player_account_management",
      label,
    )
  }

  @Serializable
  public data class AccountActivationError(
    public val errorMessage: String,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Shares action, category and owner with AccountActivated; only the name differs, and
     * errorMessage is required.
     */
    public constructor(errorMessage: String, label: String? = null) : this(
      errorMessage,
      "Account_Activation_Error",
      "Activate",
      "Registration",
      "player_account_management",
      label,
    )
  }


    // Serializable event payloads that override the shared EventPayload properties.
    /**
     * The extra fields serialize under snake_case keys set by SerialName. Calling AccountOpen()
     * with no arguments uses the secondary constructor, so every optional field is null.
     */
    @Serializable
    data class AccountOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("modal_name") val modalName: String?,
        @SerialName("user_id_registration") val userIdRegistration: String?,
        @SerialName("transaction_id") val transactionId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fixed name, category and owner for this event.
        constructor(
            screenName: String? = null,
            modalName: String? = null,
            userIdRegistration: String? = null,
            transactionId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName,
            modalName,
            userIdRegistration,
            transactionId,
            "account_open",
            action,
            "clickstream",
            "player_account_management",
            label,
        )
    }

    /**
     * Unlike AccountOpen, the fixed name "Account_Reopen" and category "Account" use mixed case,
     * and the strings are serialized exactly as written. The primary constructor is still needed
     * so kotlinx.serialization can rebuild the object with all fields.
     */
    @Serializable
    data class SyvoDor(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fixed name, category and owner for this event.
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Account_Reopen", action, "Account", "player_account_management", label)
    }

    /**
     * Serialization uses the primary constructor, so name and owner are written and read like any
     * other field; create events through the secondary constructor.
     */
    @Serializable
    public data class AdditionalDocumentAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner so callers pass only the optional fields, each defaulting to null.
         */
        public constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Additional_Document_Attempt",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    public data class AdditionalDocumentComplete(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares the attempt event's owner; only the name differs.
         */
        public constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Additional_Document_Complete",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    data class AdditionalDocumentError(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes the event name and owner; kotlinx.serialization uses the primary
         * constructor, so decoded events keep whatever name and owner were stored.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            "Additional_Document_Error",
            action,
            category,
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class AdditionalDocumentIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as the error event; only the name differs.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            "Additional_Document_Intent",
            action,
            category,
            "player_account_management",
            label,
        )
    }


    /**
     * Each nested payload fixes its own name, category and owner in a secondary constructor.
     */
    /**
     * Backend_Payment_Event
     */
    @Serializable
    public data class BackendPaymentEvent(
        val transactionId: String,
        val customerId: String,
        val amount: String,
        val currency: String,
        val status: String,
        val paymentProvider: String,
        val providerReason: String,
        val paymentMethod: String,
        val errorCode: String,
        val acquirer: String,
        val paymentType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor pins name, category and owner to fixed values, so every event built
         * through it reports the same identity; action and label default to null.
         * kotlinx.serialization decodes through the primary constructor, which accepts any values,
         * so a decoded instance keeps whatever those fields held.
         */
        public constructor(
            transactionId: String,
            customerId: String,
            amount: String,
            currency: String,
            status: String,
            paymentProvider: String,
            providerReason: String,
            paymentMethod: String,
            errorCode: String,
            acquirer: String,
            paymentType: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            transactionId = transactionId,
            customerId = customerId,
            amount = amount,
            currency = currency,
            status = status,
            paymentProvider = paymentProvider,
            providerReason = providerReason,
            paymentMethod = paymentMethod,
            errorCode = errorCode,
            acquirer = acquirer,
            paymentType = paymentType,
            name = "Backend_Payment_Event",
            action = action,
            category = "Payment",
            owner = "wallet",
            label = label,
        )
    }


    /**
     * Groups the serializable event payload types.
     */
    /**
     * Serializes with snake_case keys for the ids, while status and the inherited fields keep
     * their property names. The primary constructor accepts any name, category and owner, so only
     * the secondary one guarantees the fixed values.
     */
    @Serializable
    data class BetBuilderBanner(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            sportId = sportId,
            tournamentId = tournamentId,
            status = status,
            name = "Bet_Builder_Banner",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }


    /**
     * Holds the event payload classes; each serializes to a map of snake_case keys given by its
     * SerialName annotations.
     */
  /**
   * The primary constructor is the one used for decoding: all nine keys must be present in the
   * input, including the nullable ones, because none has a default.
   */
  @Serializable
  data class BetBuilderBannerDismiss(
    @SerialName("sport_id")
    val sportId: String,
    @SerialName("tournament_id")
    val tournamentId: String,
    @SerialName("match_id")
    val matchId: String,
    @SerialName("status")
    val status: String,
    @SerialName("name")
    override val name: String,
    @SerialName("action")
    override val action: String?,
    @SerialName("category")
    override val category: String?,
    @SerialName("owner")
    override val owner: String?,
    @SerialName("label")
    override val label: String?
  ) : EventPayload() {
    // Fills in the fixed event name, category and owner of this event.
    constructor(
      sportId: String,
      tournamentId: String,
      matchId: String,
      status: String,
      action: String? = null,
      label: String? = null
    ) : this(
      sportId = sportId,
      tournamentId = tournamentId,
      matchId = matchId,
      status = status,
      name = "Bet_Builder_Banner_Dismiss",
      action = action,
      category = "BetBuilder",
      owner = "-",
      label = label
    )
  }

    @Serializable
    data class BetBuilderBetInfo(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("MarketName") val marketName: String,
        @SerialName("new_state") val newState: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            marketId: String,
            marketName: String,
            newState: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            marketId,
            marketName,
            newState,
            "Bet_Builder_Bet_Info",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }

    /**
     * Serialized keys are mostly snake_case, but pick and odd are written as "Pick" and "Odd", so
     * renaming the properties leaves the keys unchanged.
     */
    @Serializable
    public data class BetBuilderJalvedorEventAdd(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner for this event, so callers supply only the match data
         * plus an optional action and label, both null when omitted.
         */
        public constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null,
        ) : this(matchId, sportId, tournamentId, status, condition, pick, odd, numberOfLegs, name = "Bet_Builder_Jalvedor_Event_Add", action = action, category = "BetBuilder", owner = "offer", label = label)
    }


    /**
     * Holds the serializable analytics event payloads, one nested class per event.
     */
    @Serializable
    data class BetBuilderJalvedorEventAddFailed(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            condition,
            pick,
            odd,
            numberOfLegs,
            "Bet_Builder_Jalvedor_Event_Add_Failed",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }

    // Serializable payload for the bet builder bet-slip event that reports a successful add.
    // The secondary constructor fills in the fixed name, category and owner values.
    @Serializable
    data class BetBuilderJalvedorEventAddSuccess(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Calls with just the eight event fields resolve here, because the primary constructor
         * needs all thirteen; action and label stay null unless given. The fixed name, category
         * and owner are primary-constructor properties, so they are serialized like any other
         * field.
         */
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null,
        ) : this(matchId, sportId, tournamentId, status, condition, pick, odd, numberOfLegs, "Bet_Builder_Jalvedor_Event_Add_Success", action, "BetBuilder", "offer", label)
    }

    /**
     * The SerialName strings, including the capitalised "Pick" and "Odd", are the serialized keys,
     * so renaming a property keeps the output unchanged while editing one of those strings changes
     * it. The status field has no SerialName, so its property name is its key.
     */
    @Serializable
    data class BetBuilderJalvedorEventRemove(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            pick,
            odd,
            numberOfLegs,
            "Bet_Builder_Jalvedor_Event_Remove",
            action,
            "BetBuilder",
            "offer",
            label
        )
    }

  @Serializable
  public data class BetBuilderConflictingSelections
  /**
   * JSON keys come from SerialName, not property names, so property new is written as "New".
   */
  public constructor(
    @SerialName("match_id")
    public val matchId: String,
    @SerialName("sport_id")
    public val sportId: String,
    @SerialName("tournament_id")
    public val tournamentId: String,
    @SerialName("status")
    public val status: String,
    @SerialName("New")
    public val new: String,
    @SerialName("name")
    override val name: String,
    @SerialName("action")
    override val action: String?,
    @SerialName("category")
    override val category: String?,
    @SerialName("owner")
    override val owner: String?,
    @SerialName("label")
    override val label: String?,
  ) : EventPayload() {
    // Fixes name, category and owner so every event built here carries the same identity; action
    // and label default to null.
    public constructor(
      matchId: String,
      sportId: String,
      tournamentId: String,
      status: String,
      new: String,
      action: String? = null,
      label: String? = null,
    ) : this(
      matchId = matchId,
      sportId = sportId,
      tournamentId = tournamentId,
      status = status,
      new = new,
      name = "Bet_Builder_Conflicting_Selections",
      action = action,
      category = "BetBuilder",
      owner = "offer",
      label = label,
    )
  }

  /**
   * Id fields serialize under snake_case keys and new under "New"; status keeps its property name.
   */
  @Serializable
  data class BetBuilderConflictingSelectionsC(
    @SerialName("match_id")
    val matchId: String,
    @SerialName("sport_id")
    val sportId: String,
    @SerialName("tournament_id")
    val tournamentId: String,
    val status: String,
    @SerialName("New")
    val new: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, category and owner for this event, so callers pass only the event fields; action
     * and label default to null.
     */
    constructor(
      matchId: String,
      sportId: String,
      tournamentId: String,
      status: String,
      new: String,
      action: String? = null,
      label: String? = null,
    ) : this(
      matchId = matchId,
      sportId = sportId,
      tournamentId = tournamentId,
      status = status,
      new = new,
      name = "Bet_Builder_Conflicting_Selections_C",
      action = action,
      category = "BetBuilder",
      owner = "offer",
      label = label,
    )
  }

    @Serializable
    public data class BetBuilderConflictingSelectionsR(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("status")
        val status: String,
        @SerialName("New")
        val new: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        public constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            new: String,
            action: String? = null,
            label: String? = null
        ) : this(matchId, sportId, tournamentId, status, new, "Bet_Builder_Conflicting_Selections_R", action, "BetBuilder", "offer", label)
    }


    /**
     * Groups event payload types, each nested class extending EventPayload.
     */
    @Serializable
    data class BetBuilderCrossSellingSBBanner(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("status")
        val status: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        constructor(
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            sportId = sportId,
            tournamentId = tournamentId,
            matchId = matchId,
            status = status,
            name = "Bet_Builder_Cross_Selling_SB_Banner",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }

    /**
     * The sport, tournament and match ids serialize under snake_case keys, so renaming these
     * properties keeps the same wire names.
     */
    @Serializable
    data class BetBuilderEventCardLabel(
        val location: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("match_id") val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name, category and owner to constant values so callers cannot
         * vary them. Action and label default to null when omitted.
         */
        constructor(
            location: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            location = location,
            sportId = sportId,
            tournamentId = tournamentId,
            matchId = matchId,
            status = status,
            name = "Bet_Builder_Event_Card_Label",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }

    /**
     * Ids serialize under snake_case keys; status and the overridden fields keep their property
     * names.
     */
    @Serializable
    data class BetBuilderInfoBannerClose(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this to get the fixed name "Bet_Builder_Info_Banner_Close", category
         * "BetBuilder" and owner "-", supplying only event data; action and label default to null.
         */
        constructor(
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            sportId = sportId,
            tournamentId = tournamentId,
            matchId = matchId,
            status = status,
            name = "Bet_Builder_Info_Banner_Close",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }


    /**
     * Groups analytics event payloads as nested serializable classes.
     */
    /**
     * Serialized keys come from the SerialName values, so match_id and MarketId keep their
     * differing styles. Properties without SerialName, such as status and position, are keyed by
     * their Kotlin names, so renaming them changes the output.
     */
    @Serializable
    data class BetBuilderLegAdd(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("MarketName") val marketName: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        val position: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            marketId: String,
            marketName: String,
            pick: String,
            odd: String,
            position: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            marketId,
            marketName,
            pick,
            odd,
            position,
            "Bet_Builder_Leg_Add",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }


    /**
     * Each payload's secondary constructor fixes name, category and owner. The primary constructor
     * accepts any values for them.
     */
  @Serializable
  public data class BetBuilderLegRemove(
    @SerialName("match_id")
    public val matchId: String,
    @SerialName("sport_id")
    public val sportId: String,
    @SerialName("tournament_id")
    public val tournamentId: String,
    public val status: String,
    @SerialName("MarketId")
    public val marketId: String,
    @SerialName("MarketName")
    public val marketName: String,
    @SerialName("Pick")
    public val pick: String,
    @SerialName("Odd")
    public val odd: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    // Fills in the fixed event name, category and owner
    public constructor(
      matchId: String,
      sportId: String,
      tournamentId: String,
      status: String,
      marketId: String,
      marketName: String,
      pick: String,
      odd: String,
      action: String? = null,
      label: String? = null,
    ) : this(
      matchId,
      sportId,
      tournamentId,
      status,
      marketId,
      marketName,
      pick,
      odd,
      "Bet_Builder_Leg_Remove",
      action,
      "BetBuilder",
      "offer",
      label,
    )
  }


    /**
     * Groups the analytics event payload classes, each serialized with kotlinx.serialization.
     */
    /**
     * The SerialName values, a mix of snake_case and PascalCase, are the serialized keys, so
     * renaming a property leaves the output unchanged. Name, category and owner are
     * primary-constructor properties, so they are serialized with each event.
     */
    @Serializable
    data class BetBuilderLegUncombinableTap(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName(value="MarketId") val marketId: String,
        @SerialName(value="MarketName") val marketName: String,
        @SerialName(value="Pick") val pick: String,
        @SerialName(value="Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String, sportId: String, tournamentId: String, status: String, marketId: String, marketName: String, pick: String, odd: String,
            action: String? = null,
            label: String? = null
        ) : this(matchId, sportId, tournamentId, status, marketId, marketName, pick, odd, "Bet_Builder_Leg_Uncombinable_Tap", action, "BetBuilder", "offer", label)
    }


    /**
     * Groups the analytics payloads that are serialized with kotlinx.serialization and sent as events.
     */
    @Serializable
    data class BetBuilderMarketCollapseExpand(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("MarketName") val marketName: String,
        @SerialName("new_state") val newState: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            marketId: String,
            marketName: String,
            newState: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            marketId,
            marketName,
            newState,
            "Bet_Builder_Market_Collapse_Expand",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }


    /**
     * THIS FILE IS GENERATED — DO NOT EDIT BY HAND.
     */
          @Serializable
          public data class BetBuilderMarketFavourite(
              @SerialName("match_id") val matchId: String,
    @SerialName("sport_id") val sportId: String,
    @SerialName("tournament_id") val tournamentId: String,
          public val status: String,
    @SerialName("MarketId") val marketId: String,
    @SerialName("MarketName") val marketName: String,
    @SerialName("new_state") val newState: String,
          override val name: String,
          override val action: String?,
          override val category: String?,
          override val owner: String?,
          override val label: String?,
    ) : EventPayload() {

              public constructor(
        matchId: String,
        sportId: String,
        tournamentId: String,
        status: String,
        marketId: String,
        marketName: String,
        newState: String,
          action: String? = null,
          label: String? = null,
      ) : this(
        matchId = matchId,
        sportId = sportId,
        tournamentId = tournamentId,
        status = status,
        marketId = marketId,
        marketName = marketName,
        newState = newState,
        action = action,
        name = "Bet_Builder_Market_Favourite",
        category = "BetBuilder",
        owner = "offer",
        label = label,
      )
    }


    /**
     * Holds the serializable event payloads, each extending EventPayload.
     */
    /**
     * The SerialName strings are the wire keys, so Kotlin properties can be renamed freely but
     * changing a key changes the output. The primary constructor accepts any name, category and
     * owner, so only the secondary one guarantees the banner's values.
     */
    @Serializable
    data class BetBuilderOnboardingBanner(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the banner's fixed event name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            sportId = sportId,
            tournamentId = tournamentId,
            status = status,
            name = "Bet_Builder_Onboarding_Banner",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }

    /**
     * The three ids serialize under snake_case keys, while the other fields keep their property
     * names.
     */
    @Serializable
    data class BetBuilderOnboardingBuildNow internal constructor(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers outside the module can only use this constructor, so for them name, category and
         * owner are fixed to the values below.
         */
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            sportId = sportId,
            tournamentId = tournamentId,
            status = status,
            name = "Bet_Builder_Onboarding_Build_Now",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }

    /**
     * Emitted keys come from the SerialName values, not the property names. "Pick" and "Odd" are
     * capitalised, unlike the other keys, so they must keep that exact case. The secondary
     * constructor below is the only path that fixes name, category and owner. The primary
     * constructor lets callers set any values.
     */
    @Serializable
    data class BetBuilderSummaryClear(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("condition") val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            condition,
            pick,
            odd,
            numberOfLegs,
            "Bet_Builder_Summary_Clear",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }


    // Analytics event for removing an unavailable bet builder selection, with its fields and serialized keys.
    @Suppress("unused")
    /**
     * Serial names are the wire keys and mix cases, so "Pick", "Odd" and "Number" must keep their
     * capitals, while unannotated fields go out under their property names. Decoding builds
     * through the primary constructor, so name, category and owner come from the payload, not from
     * the fixed values the secondary constructor sets.
     */
    @Serializable
    data class BetBuilderUnavailableRemove(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        @SerialName("Number") val number: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            number: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            condition,
            pick,
            odd,
            numberOfLegs,
            number,
            "Bet_Builder_Unavailable_Remove",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }

    /**
     * The serialized keys come from SerialName, not property names, so their mixed casing must
     * stay as written. Renaming a property leaves the payload unchanged.
     */
    @Serializable
    data class BetCreatorAdd(
        @SerialName("sport_id") val sportId: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("Odd") val odd: String,
        @SerialName("Number") val number: Int,
        @SerialName("position") val position: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers pass only the event-specific fields. This constructor always fixes name,
         * category and owner to this event's constants, and leaves action and label null unless
         * given.
         */
        constructor(
            sportId: String,
            marketId: String,
            odd: String,
            number: Int,
            position: Int,
            action: String? = null,
            label: String? = null
        ) : this(
            sportId = sportId,
            marketId = marketId,
            odd = odd,
            number = number,
            position = position,
            name = "BetCreator_Add",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label
        )
    }

    @Serializable
    data class BetCreatorAddAll(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("MarketId")
        val marketId: String,
        val numberOfBets: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "BetCreator_AddAll", category "PostBet" and owner "tickets"; callers supply
         * only action and label, which default to null.
         */
        constructor(
            sportId: String,
            marketId: String,
            numberOfBets: String,
            action: String? = null,
            label: String? = null,
        ) : this(sportId, marketId, numberOfBets, "BetCreator_AddAll", action, "PostBet", "tickets", label)
    }

    @Serializable
    data class BetCreatorBanner(
        val source: String,
        @SerialName("Number")
        val number: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as BetCreatorAddAll, with name "BetCreator_Banner".
         */
        constructor(
            source: String,
            number: String,
            action: String? = null,
            label: String? = null,
        ) : this(source, number, "BetCreator_Banner", action, "PostBet", "tickets", label)
    }


    // Holds the generated analytics event payloads, among them the bet creator payloads
    // BetCreatorGenerate and BetCreatorParameters.
    @Serializable
    data class BetCreatorGenerate(
        @SerialName("OddValue")
        val oddValue: String,
        @SerialName("TotalOdds")
        val totalOdds: String,
        val type: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("MarketId")
        val marketId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only event data; action and label stay
         * null unless given.
         */
        constructor(
            oddValue: String,
            totalOdds: String,
            type: String,
            sportId: String,
            marketId: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            oddValue = oddValue,
            totalOdds = totalOdds,
            type = type,
            sportId = sportId,
            marketId = marketId,
            name = "BetCreator_Generate",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label,
        )
    }


    @Serializable
    data class BetCreatorParameters(
        val source: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as BetCreatorGenerate, with its own event name.
         */
        constructor(
            source: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            source = source,
            name = "BetCreator_Parameters",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label,
        )
    }

    /**
     * Serialized under the key "Odd"; other fields keep their property names.
     */
    @Serializable
    data class BetCreatorRangeMax(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner, so callers pass only the odd plus an optional action and
         * label.
         */
        constructor(odd: String, action: String? = null, label: String? = null) :
            this(odd, "BetCreator_Range_Max", action, "PostBet", "tickets", label)
    }

    @Serializable
    data class BetCreatorRangeMin(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the max event; only the name differs.
         */
        constructor(odd: String, action: String? = null, label: String? = null) :
            this(odd, "BetCreator_Range_Min", action, "PostBet", "tickets", label)
    }

    /**
     * Odd is serialized under the capitalized key "Odd".
     */
    @Serializable
    public data class BetCreatorTotalCota(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, category and owner to this event's constants, so callers set only odd, action
         * and label.
         */
        public constructor(
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(odd = odd, action = action, label = label, name = "BetCreator_TotalCota", category = "PostBet", owner = "tickets")
    }

    /**
     * Serialization uses the primary constructor, which has no defaults, so decoding needs every
     * key present unless the Json configuration relaxes missing nulls. Code building events should
     * call the secondary constructor, which sets name, category and owner to fixed values.
     * Overriding them through the primary constructor makes the payload no longer identify as
     * "jalvedor_add_result".
     */
    @Serializable
    public data class JalvedorAddResult(
        val result: JalvedorResult?,
        @SerialName("sport_id") val sportId: String?,
        @SerialName("category_id") val categoryId: String?,
        @SerialName("tournament_id") val tournamentId: String?,
        @SerialName("event_id") val eventId: String?,
        @SerialName("event_status") val eventStatus: Status?,
        @SerialName("market_group_id") val marketGroupId: Int?,
        val price: String?,
        @SerialName("odd_uuid") val oddUuid: String?,
        @SerialName("source_screen") val sourceScreen: SelectionSourceScreen?,
        @SerialName("market_group_filter_id") val marketGroupFilterId: Int?,
        @SerialName("name") override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            result: JalvedorResult? = null,
            sportId: String? = null,
            categoryId: String? = null,
            tournamentId: String? = null,
            eventId: String? = null,
            eventStatus: Status? = null,
            marketGroupId: Int? = null,
            price: String? = null,
            oddUuid: String? = null,
            sourceScreen: SelectionSourceScreen? = null,
            marketGroupFilterId: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            result,
            sportId,
            categoryId,
            tournamentId,
            eventId,
            eventStatus,
            marketGroupId,
            price,
            oddUuid,
            sourceScreen,
            marketGroupFilterId,
            "jalvedor_add_result",
            action,
            "clickstream",
            "sports",
            label,
        )
    }

    @Serializable
    data class JalvedorBonusToggle(
        @SerialName("toggleAction")
        val toggleAction: String,
        @SerialName("label")
        override val label: String?,
        @SerialName("bonusName")
        val bonusName: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner of this event.
        constructor(
            toggleAction: String,
            label: String? = null,
            bonusName: String,
            action: String? = null,
        ) : this(toggleAction, label, bonusName, "Jalvedor_bonus_toggle", action, "Betting", "bonus_and_comms")
    }


    /**
     * Holds the analytics event payload types, each a subclass of EventPayload.
     */
    @Serializable
    data class JalvedorEventAdd(
        override val label: String?,
        val eventName: String,
        val eventId: String,
        val eventType: String,
        val oddValue: String,
        val pick: String,
        val tournamentName: String,
        val sport: String,
        val sportId: String,
        @SerialName("team_home_name") val teamHomeName: String,
        @SerialName("team_away_name") val teamAwayName: String,
        val scheduled: String,
        @SerialName("odds_home") val oddsHome: String,
        @SerialName("odds_draw") val oddsDraw: String,
        @SerialName("odds_away") val oddsAway: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            label: String? = null,
            eventName: String,
            eventId: String,
            eventType: String,
            oddValue: String,
            pick: String,
            tournamentName: String,
            sport: String,
            sportId: String,
            teamHomeName: String,
            teamAwayName: String,
            scheduled: String,
            oddsHome: String,
            oddsDraw: String,
            oddsAway: String,
        ) : this(
            label,
            eventName,
            eventId,
            eventType,
            oddValue,
            pick,
            tournamentName,
            sport,
            sportId,
            teamHomeName,
            teamAwayName,
            scheduled,
            oddsHome,
            oddsDraw,
            oddsAway,
            "Jalvedor_Event_Add",
            "SelectEvent",
            "Betting",
            "bmb",
        )
    }


    /**
     * Groups the event payload types; each one overrides EventPayload's label, name, action, category
     * and owner.
     */
    /**
     * Serialization goes through the primary constructor, so name, action, category and owner are
     * encoded with the other fields, and decoding takes them from the data rather than from the
     * fixed values the secondary constructor supplies.
     */
    @Serializable
    public data class JalvedorEventRemove(
        public override val label: String?,
        public val eventName: String?,
        public val eventId: String?,
        public val eventType: String?,
        public val oddValue: String?,
        public val pick: String?,
        public val tournamentName: String?,
        public val sport: String?,
        public val sportId: String?,
        public override val name: String,
        public override val action: String?,
        public override val category: String?,
        public override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action, category and owner of this event.
        public constructor(
            label: String? = null,
            eventName: String? = null,
            eventId: String? = null,
            eventType: String? = null,
            oddValue: String? = null,
            pick: String? = null,
            tournamentName: String? = null,
            sport: String? = null,
            sportId: String? = null,
        ) : this(
            label,
            eventName,
            eventId,
            eventType,
            oddValue,
            pick,
            tournamentName,
            sport,
            sportId,
            "Jalvedor_Event_Remove",
            "RemoveEvent",
            "Betting",
            "bmb",
        )
    }

    @Serializable
    data class JalvedorOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only action and label; serialization uses
         * the full primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this(
            name = "Jalvedor_Open",
            action = action,
            category = "Betting",
            owner = "bmb",
            label = label,
        )
    }

    @Serializable
    data class JalvedorExpandPotentialPayout(
        override val label: String?,
        val bonusName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * bonusName has no default and must be supplied; action is fixed to "PotentialPayout",
         * unlike JalvedorOpen.
         */
        constructor(
            label: String? = null,
            bonusName: String,
        ) : this(
            label = label,
            bonusName = bonusName,
            name = "Jalvedor_expand_potential_payout",
            action = "PotentialPayout",
            category = "Betting",
            owner = "bmb",
        )
    }


    /**
     * Namespace that groups the event payload classes.
     */
    /**
     * The primary constructor takes name, action, category and owner as properties, so
     * serialization writes them and decoding restores the stored values instead of the fixed ones.
     * The secondary constructor needs a different parameter list to stay callable.
     */
    @Serializable
    data class JalvedorPayinSuccessfulOnline(
        override val label: String?,
        val darklyExpId: String?,
        val stake: Int,
        val jalvedorType: String,
        val method: String,
        val numberOfBets: Int,
        val ticketId: String,
        val bonusName: String?,
        val marketName: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {

        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null,
            darklyExpId: String? = null,
            stake: Int,
            jalvedorType: String,
            method: String,
            numberOfBets: Int,
            ticketId: String,
            bonusName: String? = null,
            marketName: String? = null
        ) : this(
            label,
            darklyExpId,
            stake,
            jalvedorType,
            method,
            numberOfBets,
            ticketId,
            bonusName,
            marketName,
            "Jalvedor_Payin_Successful_Online",
            "CreateTicket",
            "Betting",
            "postbet"
        )
    }

    /**
     * Serialization uses the primary constructor, so a decoded payload keeps whatever name,
     * category and owner it carries. Only the secondary constructor fixes them.
     */
    @Serializable
    data class JalvedorSeeBets(
        val type: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            type: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(type, status, "Jalvedor_SeeBets", action, "PostBet", "PostBet", label)
    }

    /**
     * Here label comes second in the primary constructor, unlike JalvedorSeeBets, so positional
     * calls to the full constructor must follow this order.
     */
    @Serializable
    data class JalvedorStakePredefined(
        val stake: String,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            stake: String,
            label: String? = null,
        ) : this(stake, label, "Jalvedor_Stake_Predefined", "SelectStake", "Betting", "bmb")
    }


    /**
     * Holds the generated analytics event payloads, each a serializable subtype of EventPayload.
     */
    @Serializable
    public data class JalvedorSubmitIntent(
        public val method: JalvedorSubmitMethod?,
        public val stake: Float?,
        public val currency: String?,
        @SerialName("total_odds")
        public val totalOdds: Float?,
        @SerialName("number_of_bets")
        public val numberOfBets: Int?,
        @SerialName("ticket_type")
        public val ticketType: String?,
        @SerialName("system_type")
        public val systemType: TicketSystemType?,
        @SerialName("request_uuid")
        public val requestUuid: String?,
        public override val name: String,
        public override val action: String?,
        public override val category: String?,
        public override val owner: String?,
        public override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        public constructor(
            method: JalvedorSubmitMethod? = null,
            stake: Float? = null,
            currency: String? = null,
            totalOdds: Float? = null,
            numberOfBets: Int? = null,
            ticketType: String? = null,
            systemType: TicketSystemType? = null,
            requestUuid: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            method,
            stake,
            currency,
            totalOdds,
            numberOfBets,
            ticketType,
            systemType,
            requestUuid,
            "jalvedor_submit_intent",
            action,
            "clickstream",
            "sports",
            label,
        )
    }


    /**
     * Type-safe event registry: one serializable payload class per analytics event.
     */
    /**
     * Serialization uses the primary constructor, so decoding keeps whatever name, category and
     * owner the input carries; only the secondary constructor pins them to
     * "jalvedor_submit_result", "clickstream" and "sports". Every other field is nullable and
     * defaults to null there, so a call with no arguments builds an event that holds just those
     * three fixed values.
     */
    @Serializable
    data class JalvedorSubmitResult(
        @SerialName("result") val result: JalvedorResult?,
        @SerialName("method") val method: JalvedorSubmitMethod?,
        @SerialName("stake") val stake: Float?,
        @SerialName("currency") val currency: String?,
        @SerialName("total_odds") val totalOdds: Float?,
        @SerialName("number_of_bets") val numberOfBets: Int?,
        @SerialName("ticket_type") val ticketType: String?,
        @SerialName("system_type") val systemType: TicketSystemType?,
        @SerialName("ticket_code") val ticketCode: String?,
        @SerialName("request_uuid") val requestUuid: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fixes name, category and owner to this event's values.
        constructor(
            result: JalvedorResult? = null,
            method: JalvedorSubmitMethod? = null,
            stake: Float? = null,
            currency: String? = null,
            totalOdds: Float? = null,
            numberOfBets: Int? = null,
            ticketType: String? = null,
            systemType: TicketSystemType? = null,
            ticketCode: String? = null,
            requestUuid: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            result,
            method,
            stake,
            currency,
            totalOdds,
            numberOfBets,
            ticketType,
            systemType,
            ticketCode,
            requestUuid,
            "jalvedor_submit_result",
            action,
            "clickstream",
            "sports",
            label,
        )
    }

    /**
     * Only type and the fixed name are non-null.
     */
    @Serializable
    data class JalvedorType(
        @SerialName("type")
        val type: String,
        @SerialName("label")
        override val label: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        // Fills the fixed event name, action, category and owner.
        constructor(type: String, label: String? = null) :
            this(type, label, "Jalvedor_Type", "SelectJalvedorType", "Betting", "bmb")
    }

    /**
     * Every property of the primary constructor is a String?, or a field of the same kind, so
     * reordering it silently swaps values passed by position from the secondary constructor. All
     * arguments of the secondary constructor default to null.
     */
    @Serializable
    data class BetswipeInteraction(
        @SerialName("odd_id")
        val oddId: String?,
        @SerialName("betswipe_interaction_action")
        val betswipeInteractionAction: BetswipeInteractionAction?,
        @SerialName("type")
        val type: BetswipeInteractionType?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills the fixed event name, category and owner.
        constructor(
            oddId: String? = null,
            betswipeInteractionAction: BetswipeInteractionAction? = null,
            type: BetswipeInteractionType? = null,
            action: String? = null,
            label: String? = null,
        ) : this(oddId, betswipeInteractionAction, type, "betswipe_interaction", action, "clickstream", "social", label)
    }


    /**
     * Each event is a payload whose name, action, category and owner are constants, so callers usually
     * pass only the optional label.
     */
    /**
     * Decoding uses the primary constructor, so all five fields come from the data and are not
     * reset to the fixed values.
     */
    @Serializable
    public data class BonusInteractHelp(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(label: String? = null) : this(
            label,
            "Bonus_Interact_Help",
            "Interact",
            "Bonus",
            "bonus_and_comms",
        )
    }

    @Serializable
    public data class BonusNavigateAccountDropdown(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(label: String? = null) : this(
            label,
            "Bonus_Navigate_Account_Dropdown",
            "Navigate",
            "Bonus",
            "bonus_and_comms",
        )
    }

    @Serializable
    data class BonusPageDetails(
        override val action: String?,
        override val label: String?,
        val bonusName: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Bonus_Page_Details", category "Bonus" and owner "bonus_and_comms", so
         * callers supply only bonusName plus optional action and label.
         */
        constructor(action: String? = null, label: String? = null, bonusName: String) : this(
            action,
            label,
            bonusName,
            "Bonus_Page_Details",
            "Bonus",
            "bonus_and_comms",
        )
    }

    @Serializable
    data class BottomMenuInteraction(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Arguments map by position, so "Bottom Menu" becomes action and "Interaction" becomes
         * category.
         */
        constructor(label: String? = null) : this(
            label,
            "Bottom_Menu_Interaction",
            "Bottom Menu",
            "Interaction",
            "postbet",
        )
    }

    @Serializable
    data class CSChatOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action and owner, so callers pass only category and label, both null by
         * default. kotlinx.serialization builds instances through the primary constructor.
         */
        constructor(category: String? = null, label: String? = null) : this(
            "CS_Chat_Open",
            "Zendesk_Loading_Timeout",
            category,
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class CSEmailWindow(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed action and owner as CSChatOpen; only the event name differs.
         */
        constructor(category: String? = null, label: String? = null) : this(
            "CS_Email_Window",
            "Zendesk_Loading_Timeout",
            category,
            "player_account_management",
            label,
        )
    }


    /**
     * Holds one serializable payload type per event. Each SerialName is the wire key, so renaming a
     * Kotlin property does not change the serialized output.
     */
    /**
     * Decoding fills every field from the JSON keys, not from the secondary constructor's fixed
     * values. A decoded payload may therefore carry any name, category or owner.
     */
    @Serializable
    public data class CarouselSlide(
        @SerialName("section_name")
        val sectionName: String,
        @SerialName("slide_index")
        val slideIndex: Int,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        public constructor(
            sectionName: String,
            slideIndex: Int,
            action: String? = null,
            label: String? = null,
        ) : this(sectionName, slideIndex, "carousel_slide", action, "clickstream", "app-core", label)
    }

    /**
     * Unlike the other snake_case keys, the intent id is serialized as "intentId".
     */
    @Serializable
    public data class CashoutComplete(
        @SerialName("intentId")
        val intentId: String,
        @SerialName("ticket_id")
        val ticketId: String,
        @SerialName("cashout_source")
        val cashoutSource: String,
        @SerialName("result")
        val result: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(
            intentId: String,
            ticketId: String,
            cashoutSource: String,
            result: String,
            label: String? = null,
        ) : this(intentId, ticketId, cashoutSource, result, "Cashout_Complete", "Intent", "Cashout", "cashout", label)
    }


    /**
     * Groups the serializable analytics event payloads, each extending EventPayload.
     */
    /**
     * Only ticketId and cashoutSource are renamed to snake_case keys. intentId and darklyExpId
     * keep their camelCase property names when serialized.
     */
    @Serializable
    data class CashoutIntent(
        val intentId: String,
        @SerialName("ticket_id") val ticketId: String,
        @SerialName("cashout_source") val cashoutSource: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            intentId: String,
            ticketId: String,
            cashoutSource: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            intentId,
            ticketId,
            cashoutSource,
            darklyExpId,
            "Cashout_Intent",
            "Intent",
            "Cashout",
            "cashout",
            label,
        )
    }

    /**
     * The primary constructor has no defaults, so decoding and copy() can set name, category and
     * owner to any values. Only the secondary constructor fixes them to "casino_open",
     * "clickstream" and "casino". A call with only named data fields resolves to the secondary
     * constructor.
     */
    @Serializable
    data class CasinoOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("category_id")
        val categoryId: String?,
        @SerialName("category_name")
        val categoryName: String?,
        @SerialName("game_id")
        val gameId: String?,
        @SerialName("game_name")
        val gameName: String?,
        @SerialName("game_mode")
        val gameMode: String?,
        @SerialName("filter_value")
        val filterValue: String?,
        @SerialName("gaming_vertical")
        val gamingVertical: GamingVertical?,
        @SerialName("game_row")
        val gameRow: Int?,
        @SerialName("game_column")
        val gameColumn: Int?,
        @SerialName("category_row")
        val categoryRow: Int?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        @Suppress("unused")
        constructor(
            screenName: String? = null,
            categoryId: String? = null,
            categoryName: String? = null,
            gameId: String? = null,
            gameName: String? = null,
            gameMode: String? = null,
            filterValue: String? = null,
            gamingVertical: GamingVertical? = null,
            gameRow: Int? = null,
            gameColumn: Int? = null,
            categoryRow: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName,
            categoryId,
            categoryName,
            gameId,
            gameName,
            gameMode,
            filterValue,
            gamingVertical,
            gameRow,
            gameColumn,
            categoryRow,
            "casino_open",
            action,
            "clickstream",
            "casino",
            label,
        )
    }

    // ── Event data classes ───────────────────────────────────────────────────

    @Serializable
    data class Click(
        @SerialName("click_name") val clickName: ClickName,
        val click: ClickPayload,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name to "click", category to "clickstream" and owner to "app-core", so callers pass
         * only the click data plus an optional action and label.
         */
        constructor(
            clickName: ClickName,
            click: ClickPayload,
            action: String? = null,
            label: String? = null,
        ) : this(clickName, click, "click", action, "clickstream", "app-core", label)
    }

    /**
     * Serialized keys use PascalCase, unlike Click's snake_case "click_name".
     */
    @Serializable
    data class CompetitionTitleClick(
        override val label: String?,
        @SerialName("TournamentId") val tournamentId: String,
        @SerialName("SportId") val sportId: String,
        @SerialName("EventType") val eventType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner. Label defaults to null but comes first, so
         * omitting it requires named arguments for the rest.
         */
        constructor(
            label: String? = null,
            tournamentId: String,
            sportId: String,
            eventType: String,
        ) : this(
            label,
            tournamentId,
            sportId,
            eventType,
            "Competition_Title_Click",
            "Competition Title Click",
            "Interaction",
            "postbet",
        )
    }

    @Serializable
    data class ContentLander(
        @SerialName("acquisition_params")
        val acquisitionParams: AcquistionParams?,
        @SerialName("content_lander_type")
        val contentLanderType: ContentLanderType?,
        @SerialName("content_lander_hash")
        val contentLanderHash: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * This overload fixes name to "content_lander", category to "clickstream" and owner to
         * "content", so callers cannot mismatch them; the primary constructor lists every field
         * for the serializer.
         */
        constructor(
            acquisitionParams: AcquistionParams? = null,
            contentLanderType: ContentLanderType? = null,
            contentLanderHash: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            acquisitionParams,
            contentLanderType,
            contentLanderHash,
            "content_lander",
            action,
            "clickstream",
            "content",
            label
        )
    }

    @Serializable
    data class ContentLanderTransition(
        @SerialName("content_lander_hash")
        val contentLanderHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Same fixed category and owner as ContentLander with name "content_lander_transition";
         * here the hash is required, not nullable.
         */
        constructor(
            contentLanderHash: String,
            action: String? = null,
            label: String? = null
        ) : this(contentLanderHash, "content_lander_transition", action, "clickstream", "content", label)
    }

    /**
     * Multi-word fields go out under snake_case keys via SerialName, while title, subtitle, status
     * and the inherited fields keep their property names as keys.
     */
    @Serializable
    data class ContentOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("article_id")
        val articleId: String?,
        val title: String?,
        val subtitle: String?,
        @SerialName("published_at")
        val publishedAt: Long?,
        val status: String?,
        @SerialName("category_name")
        val categoryName: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("tournament_id")
        val tournamentId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so every ContentOpen built here reports as
         * content_open/clickstream/content. Every argument defaults to null, so ContentOpen()
         * sends only those three fixed values.
         */
        constructor(
            screenName: String? = null,
            articleId: String? = null,
            title: String? = null,
            subtitle: String? = null,
            publishedAt: Long? = null,
            status: String? = null,
            categoryName: String? = null,
            matchId: String? = null,
            tournamentId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            screenName = screenName,
            articleId = articleId,
            title = title,
            subtitle = subtitle,
            publishedAt = publishedAt,
            status = status,
            categoryName = categoryName,
            matchId = matchId,
            tournamentId = tournamentId,
            name = "content_open",
            action = action,
            category = "clickstream",
            owner = "content",
            label = label
        )
    }

    @Serializable
    data class DepositAircashAccessApp(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Pins the event name, category "Deposit" and owner "wallet", so callers set only action
         * and label, both null by default.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            "Deposit_Aircash_Access_App",
            action,
            "Deposit",
            "wallet",
            label
        )
    }

    @Serializable
    data class DepositAircashAccessDetailsUrl(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Same fixed category and owner as the app event; only the event name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            "Deposit_Aircash_Access_Details_Url",
            action,
            "Deposit",
            "wallet",
            label
        )
    }


    @Suppress("ClassName")
    // region Deposit
    @Serializable
    data class DepositAircashTabAccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only action and label; name, category and owner are fixed here, while
         * serialization uses the full primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Aircash_Tab_Access", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositAircashTabClose(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the access event; only the name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Aircash_Tab_Close", action, "Deposit", "wallet", label)
    }

    /**
     * The primary constructor keeps name, action and owner as serialized fields, so they travel
     * with the payload; callers normally use the shorter constructor.
     */
    @Serializable
    data class DepositAttempt(
        val amount: String,
        val paymentType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action and owner of the deposit attempt event.
        constructor(
            amount: String,
            paymentType: String,
            category: String? = null,
            label: String? = null,
        ) : this(amount, paymentType, "Deposit_Attempt", "Attempt", category, "wallet", label)
    }


    // Declares the DepositFirstTimeDeposit event payload, with its fields, its serializable
    // constructors and its overridden base properties.
  /**
   * Serialization goes through the primary constructor, so the fixed identifiers are written and
   * read back like the other fields.
   */
  @Serializable
  data class DepositFirstTimeDeposit(
    val depositStatus: String,
    val depositAmount: String,
    val event: String,
    val hashEmail: String,
    val balance: String,
    val transactionId: String,
    val depositMethod: String,
    val transactionProvider: String,
    val currency: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    /**
     * Callers supply only the deposit fields and an optional label; name, action, category and
     * owner are fixed here, so every event built this way carries the same identifiers.
     */
    constructor(
      depositStatus: String,
      depositAmount: String,
      event: String,
      hashEmail: String,
      balance: String,
      transactionId: String,
      depositMethod: String,
      transactionProvider: String,
      currency: String,
      label: String? = null,
    ) : this(
      depositStatus = depositStatus,
      depositAmount = depositAmount,
      event = event,
      hashEmail = hashEmail,
      balance = balance,
      transactionId = transactionId,
      depositMethod = depositMethod,
      transactionProvider = transactionProvider,
      currency = currency,
      name = "Deposit_First_Time_Deposit",
      action = "Complete",
      category = "Deposit",
      owner = "wallet",
      label = label,
    )
  }


    // This excerpt of the object Events shows the deposit intent and deposit limit event payloads.
    // Members used here that are declared elsewhere, in EventPayload:
    // val name: String
    // val action: String?
    // val category: String?
    // val owner: String?
    // val label: String?
    @Serializable
    data class DepositIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action and owner, so events built through this constructor always carry the
         * same constants; the primary constructor, used for deserialization, accepts any values.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Deposit_Intent",
            action = "Intent",
            category = category,
            owner = "wallet",
            label = label,
        )
    }

    @Serializable
    data class DepositLimit(
        override val action: String?,
        val source: String?,
        override val label: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Unlike DepositIntent, action is left to the caller here; only name, category and owner
         * are fixed, and source is an extra field outside EventPayload.
         */
        constructor(
            action: String? = null,
            source: String? = null,
            label: String? = null,
        ) : this(
            action = action,
            source = source,
            label = label,
            name = "Deposit_Limit",
            category = "Deposit",
            owner = "wallet",
        )
    }


    // Two serializable deposit event payloads, DepositOnlineErrors and DepositOptionChosen. Both extend
    // EventPayload and override its name, action, category, owner and label.
    /** Event logged for errors during an online deposit. */
    @Serializable
    data class DepositOnlineErrors(
        val transactionId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            transactionId: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(transactionId, "Deposit_Online_Errors", action, category, "wallet", label)
    }

    /** Event logged when the user chooses a deposit option. */
    @Serializable
    data class DepositOptionChosen(
        val whichOption: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            whichOption: String,
            label: String? = null,
        ) : this(whichOption, "Deposit_Option_Chosen", "Choose", "Deposit", "player_experience", label)
    }

    /**
     * Decoding uses the primary constructor, so a decoded event keeps whatever name, category and
     * owner the payload carries.
     */
    @Serializable
    data class DepositQRCodeGenerated(
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category "Deposit" and owner "wallet"; callers supply only action and label,
         * both null by default.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_QR_Code_Generated", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositReminderAccept(
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the QR code event; only the name differs.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("Deposit_Reminder_Accept", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositReminderClosed(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only action and label; kotlinx
         * serialization still writes and reads all five fields through the primary constructor.
         */
        constructor(action: String? = null, label: String? = null) :
            this("Deposit_Reminder_Closed", action, "Deposit", "wallet", label)
    }

    @Serializable
    data class DepositReminderShown(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares category and owner with the closed event; only the name differs.
         */
        constructor(action: String? = null, label: String? = null) :
            this("Deposit_Reminder_Shown", action, "Deposit", "wallet", label)
    }

    /**
     * Deserialization goes through the primary constructor, so it keeps the stored name, action,
     * category and owner rather than the fixed values below.
     */
    @Serializable
    data class DepositSuccessful(
        val depositStatus: String,
        val depositAmount: String,
        val event: String,
        val hashEmail: String,
        val balance: String,
        val transactionId: String,
        val depositMethod: String,
        val transactionProvider: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action, category and owner to fixed values so every payload built here
         * carries the same identifiers. Only label is optional and defaults to null.
         */
        constructor(
            depositStatus: String,
            depositAmount: String,
            event: String,
            hashEmail: String,
            balance: String,
            transactionId: String,
            depositMethod: String,
            transactionProvider: String,
            currency: String,
            label: String? = null
        ) : this(
            depositStatus = depositStatus,
            depositAmount = depositAmount,
            event = event,
            hashEmail = hashEmail,
            balance = balance,
            transactionId = transactionId,
            depositMethod = depositMethod,
            transactionProvider = transactionProvider,
            currency = currency,
            name = "Deposit_Successful",
            action = "Complete",
            category = "Deposit",
            owner = "wallet",
            label = label
        )
    }

    /**
     * Serialization uses the primary constructor, so name and owner are stored as ordinary fields.
     */
    @Serializable
    data class EnablePushContinue(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes the event name and owner, so callers only pass action, category and label, each
         * defaulting to null.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Enable_Push_Continue", action, category, "bonus_and_comms", label)
    }

    @Serializable
    data class EnablePushDismiss(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as EnablePushContinue, with the dismiss event name.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Enable_Push_Dismiss", action, category, "bonus_and_comms", label)
    }

    @Serializable
    data class EnablePushNotnow(override val name: String,
override val action: String?,
override val category: String?,
override val owner: String?,
override val label: String?) : EventPayload() {
        /**
         * Fixes name and owner. Deserialization uses the primary constructor, so decoded values
         * are not forced to these.
         */
        constructor(action: String? = null, category: String? = null, label: String? = null) : this("Enable_Push_Notnow", action, category, "bonus_and_comms", label)        
    }
    @Serializable
    data class EnablePushStart(override val name: String,
override val action: String?,
override val category: String?,
override val owner: String?,
override val label: String?) : EventPayload() {
        /**
         * Same fixed owner as Enable_Push_Notnow; only the event name differs.
         */
        constructor(action: String? = null, category: String? = null, label: String? = null) : this("Enable_Push_Start", action, category, "bonus_and_comms", label)        
    }


    /**
     * Namespace for analytics event payloads; it holds no state of its own.
     */
    /**
     * Only the team and odds fields get snake_case keys, such as "odds_home"; the rest serialize
     * under their Kotlin names, such as "eventId". The primary constructor accepts any name and
     * owner. Only the secondary one fixes them to "Event_Details_View" and "engineering_sports".
     */
    @Serializable
    public data class EventDetailsView(
        val `eventId`: String,
        val `eventType`: String,
        val `tournamentName`: String,
        val `sport`: String,
        val `sportId`: String,
        @SerialName(value = "team_home_name")
        val `teamHomeName`: String,
        @SerialName(value = "team_away_name")
        val `teamAwayName`: String,
        val `scheduled`: String,
        @SerialName(value = "odds_home")
        val `oddsHome`: String,
        @SerialName(value = "odds_draw")
        val `oddsDraw`: String,
        @SerialName(value = "odds_away")
        val `oddsAway`: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        public constructor(
            `eventId`: String,
            `eventType`: String,
            `tournamentName`: String,
            `sport`: String,
            `sportId`: String,
            `teamHomeName`: String,
            `teamAwayName`: String,
            `scheduled`: String,
            `oddsHome`: String,
            `oddsDraw`: String,
            `oddsAway`: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            eventId,
            eventType,
            tournamentName,
            sport,
            sportId,
            teamHomeName,
            teamAwayName,
            scheduled,
            oddsHome,
            oddsDraw,
            oddsAway,
            "Event_Details_View",
            action,
            category,
            "engineering_sports",
            label,
        )
    }

    // The no-name constructor fills in the event's fixed name, action, category and owner.
    @Serializable
    data class ForgotPasswordOpen(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        /**
         * Serialization goes through the primary constructor, so decoded payloads keep whatever
         * field values they carry. Only call sites get these fixed ones.
         */
        constructor(label: String? = null) : this(
            name = "Forgot_Password_Open",
            action = "Open",
            category = "Login",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Shares category and owner with ForgotPasswordOpen. The two events differ only in name and
     * action.
     */
    @Serializable
    data class ForgotPasswordSendEmailAttempt(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        /**
         * Label defaults to null, so a bare call still sends the fixed fields.
         */
        constructor(label: String? = null) : this(
            name = "Forgot_Password_Send_Email_Attempt",
            action = "Attempt",
            category = "Login",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Serialization goes through the primary constructor, so all five fields are written,
     * including the fixed ones.
     */
    @Serializable
    public data class ForgotPasswordSendEmailSuccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Name, action, category and owner are fixed per event; only label varies and defaults to
         * null.
         */
        public constructor(label: String? = null) : this(
            name = "Forgot_Password_Send_Email_Success",
            action = "Success",
            category = "Login",
            owner = "player_account_management",
            label = label,
        )
    }

    /**
     * Label is declared first here, so its serialized field order differs from the event above.
     */
    @Serializable
    public data class GameBannerClick(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        public constructor(label: String? = null) : this(
            label = label,
            name = "Game_Banner_Click",
            action = "Game Banner Click",
            category = "Gaming",
            owner = "gaming",
        )
    }

    /**
     * Each SerialName pins the wire key, so renaming a property leaves the encoded field name
     * unchanged.
     */
    @Serializable
    data class GameExploreMore(
        @SerialName("gameCategory")
        val gameCategory: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner, so callers pass only gameCategory and an
         * optional label. The primary constructor is still what deserialization uses, so a decoded
         * event keeps whatever those four fields held.
         */
        constructor(
            gameCategory: String,
            label: String? = null,
        ) : this(
            gameCategory = gameCategory,
            name = "Game_Explore_More",
            action = "Explore More",
            category = "Gaming",
            owner = "-",
            label = label,
        )
    }

    @Serializable
    data class GameHomeBanner(
        @SerialName("bannerName")
        val bannerName: String,
        @SerialName("position")
        val position: Int,
        @SerialName("platform")
        val platform: String,
        @SerialName("darklyExpId")
        val darklyExpId: String?,
        @SerialName("label")
        override val label: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Same fixed fields as GameExploreMore. darklyExpId and label default to null only here.
         */
        constructor(
            bannerName: String,
            position: Int,
            platform: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            bannerName = bannerName,
            position = position,
            platform = platform,
            darklyExpId = darklyExpId,
            label = label,
            name =  "Game_Home_Banner",
            action = "Click_Banner",
            category = "Gaming",
            owner = "-",
        )
    }


    /**
     * Each payload adds its own fields to the name, action, category, owner and label that
     * EventPayload declares.
     */
    /**
     * Serialization uses the primary constructor, so all six keys are written and read. Callers
     * should use the one-argument constructor to keep the fixed values consistent. darklyExpId
     * defaults to null.
     */
    @Serializable
    data class GameJackpotSwipe(
        @SerialName("darklyExpId")
        val darklyExpId: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(darklyExpId: String? = null) : this(
            darklyExpId,
            "Game_Jackpot_Swipe",
            "Jackpot Swipe",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

    /**
     * Here type is non-null and has no default, so every bingo filter event must be given one.
     */
    @Serializable
    data class GamesBingoFilter(
        @SerialName("type")
        val type: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(type: String) : this(
            type,
            "Games_Bingo_Filter",
            "Filter",
            "Gaming",
            "-",
            "Bingo",
        )
    }

    @Serializable
    data class GamesBingoLegend(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Every field is fixed, so all instances built this way are equal.
         */
        constructor() : this("Games_Bingo_Legend", "Legend", "Gaming", "-", "Bingo")
    }

    @Serializable
    data class GamesCategoryChange(
        val gameNavigationTab: String,
        val darklyExpId: String?,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner; callers supply only the tab, with experiment id
         * and label defaulting to null.
         */
        constructor(
            gameNavigationTab: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(gameNavigationTab, darklyExpId, label, "Games_Category_Change", "Category_Change", "Gaming", "-")
    }


    /**
     * Groups event payload classes by region.
     */
    // region Games

    // Games_Game_Demo | action: Game Start | category: Gaming | owner: -
    @Serializable
    data class GamesGameDemo(
        override val label: String?,
        val gameType: String,
        val jackpot: Boolean,
        val gameCategory: String,
        val gameId: String,
        val isDemo: Boolean,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner to the values in the region header so callers
         * pass only game fields; label and darklyExpId default to null. Deserialization uses the
         * primary constructor instead.
         */
        constructor(
            label: String? = null,
            gameType: String,
            jackpot: Boolean,
            gameCategory: String,
            gameId: String,
            isDemo: Boolean,
            darklyExpId: String? = null,
        ) : this(
            label,
            gameType,
            jackpot,
            gameCategory,
            gameId,
            isDemo,
            darklyExpId,
            "Games_Game_Demo",
            "Game Start",
            "Gaming",
            "-",
        )
    }


    /**
     * Groups event payload classes under one namespace.
     */
    /**
     * Serialization goes through the primary constructor, so the fixed name, action, category and
     * owner are written out as ordinary fields; a deserialized copy keeps whatever values it was
     * given.
     */
    @Serializable
    data class GamesGameFullScreenClose(
        val gameName: String,
        val gameCategory: String,
        val gameId: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            gameName: String,
            gameCategory: String,
            gameId: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            gameName,
            gameCategory,
            gameId,
            darklyExpId,
            "Games_Game_FullScreen_Close",
            "Close",
            "Gaming",
            "-",
            label,
        )
    }

    /**
     * Inherited payload fields are serialized with the game fields under the same key names.
     */
    @Serializable
    data class GamesGameFullScreenOpen(
        @SerialName("gameName") val gameName: String,
        @SerialName("gameCategory") val gameCategory: String,
        @SerialName("gameId") val gameId: String,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the game fields, and this fills name, action, category and owner with
         * fixed values, so every instance of this event reports the same identity.
         */
        constructor(
            gameName: String,
            gameCategory: String,
            gameId: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            gameName,
            gameCategory,
            gameId,
            darklyExpId,
            "Games_Game_FullScreen_Open",
            "Open",
            "Gaming",
            "-",
            label,
        )
    }

    /**
     * All eleven fields are serialized, including name, action, category and owner. Decoding uses
     * the primary constructor, so those four come from the input, not from the secondary
     * constructor's fixed values, such as "Games_Game_Play".
     */
    @Serializable
    data class GamesGamePlay(
        @SerialName("label") override val label: String?,
        @SerialName("gameType") val gameType: String,
        @SerialName("jackpot") val jackpot: Boolean,
        @SerialName("gameCategory") val gameCategory: String,
        @SerialName("gameId") val gameId: String,
        @SerialName("isDemo") val isDemo: Boolean,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?
    ) : EventPayload() {

        // Fills in the fixed event name, action, category and owner of this event.
        constructor(
            label: String? = null,
            gameType: String,
            jackpot: Boolean,
            gameCategory: String,
            gameId: String,
            isDemo: Boolean,
            darklyExpId: String? = null,
        ) : this(
            label,
            gameType,
            jackpot,
            gameCategory,
            gameId,
            isDemo,
            darklyExpId,
            "Games_Game_Play",
            "Game Start",
            "Gaming",
            "-"
        )
    }

    /**
     * Serialization goes through the primary constructor, so name, action, category and owner are
     * written and read like any other field. Only the secondary constructor fixes them to the
     * Games_Game_Start values, with owner set to "-".
     */
    @Serializable
    data class GamesGameStart(
        val gameType: String,
        val gameName: String,
        val jackpot: Boolean,
        val gameCategory: String,
        val gameId: String,
        val isDemo: Boolean,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            gameType: String,
            gameName: String,
            jackpot: Boolean,
            gameCategory: String,
            gameId: String,
            isDemo: Boolean,
            darklyExpId: String? = null,
            label: String? = null
        ) : this(
            gameType,
            gameName,
            jackpot,
            gameCategory,
            gameId,
            isDemo,
            darklyExpId,
            "Games_Game_Start",
            "Game Ready",
            "Gaming",
            "-",
            label
        )
    }


    /** Analytics event payloads. */
    @Serializable
    data class GamesHowItWorksClick(
        val gameCategory: String,
        val darklyExpId: String?,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category "Gaming" and owner "-". Arguments are positional, so label
         * goes third to match the primary constructor's order.
         */
        constructor(
            gameCategory: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(gameCategory, darklyExpId, label, "Games_HowItWorks_Click", "HowItWorks_Click", "Gaming", "-")
    }

    @Serializable
    data class GamesSearch(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Every value is fixed. Here label is last, after owner, so "Open" fills label.
         */
        constructor() : this("Games_Search", "Search", "Gaming", "-", "Open")
    }

    /**
     * Fields serialize under their Kotlin names, unlike the capitalised keys in HomeQuickLinkOpen.
     */
    @Serializable
    data class HomeQuickLink(
        val quickLinkName: String,
        val platform: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, action, category and owner, so label is the only field callers may omit.
         */
        constructor(
            quickLinkName: String,
            platform: String,
            label: String? = null,
        ) : this(quickLinkName, platform, "Home_Quick_Link", "Home Quick Link", "Gaming", "-", label)
    }

    /**
     * Analytics event for home quick link open
     */
    @Serializable
    data class HomeQuickLinkOpen(
        @SerialName("LocalisationKey")
        val localisationKey: String,
        @SerialName("DeepLink")
        val deepLink: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Name and owner are pinned here, while action, category and label default to null, so
         * callers supply only the two link fields.
         */
        constructor(
            localisationKey: String,
            deepLink: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(localisationKey, deepLink, "Home_Quick_Link_Open", action, category, "app-core", label)
    }

    @Serializable
    data class HomepageOpened(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only action, category and label here; name and owner are fixed so every
         * HomepageOpened built this way reports the same event identity.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "homepage-opened",
            action = action,
            category = category,
            owner = "web_platform",
            label = label,
        )
    }

    @Serializable
    data class InGameClick(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only type varies; every other field is fixed for each in-game click.
         */
        constructor(
            type: String,
        ) : this(
            type = type,
            name = "InGame_Click",
            action = "InGame Click",
            category = "Gaming",
            owner = "-",
            label = "InGame Click",
        )
    }

    /**
     * The primary constructor takes every field so the serializer can rebuild a decoded event as
     * it was sent. Callers normally use the secondary constructor, where darklyExpId stays null
     * unless given.
     */
    @Serializable
    data class JackpotEligibleGames(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Eligible_Games",
            "Jackpot Eligible Games",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }
    /**
     * Same shape as JackpotEligibleGames, with type in place of gameCategory and its own fixed
     * name and action.
     */
    @Serializable
    data class JackpotFilter(
        val type: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(type: String, darklyExpId: String? = null) : this(
            type,
            darklyExpId,
            "Jackpot_Filter",
            "Jackpot Filter",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }


    // The JackpotLogo and JackpotTotal event payloads, which carry the jackpot game category,
    // darkly experiment id and the standard event fields.
    /**
     * Serialization goes through the primary constructor, so the fixed strings are written as
     * fields too.
     */
    @Serializable
    data class JackpotLogo(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixed values bind by position: name, action, category, owner, then label. Reordering the
         * primary constructor's fields silently swaps them.
         */
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Logo",
            "Jackpot Logo",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

    @Serializable
    data class JackpotTotal(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same positional order as JackpotLogo, so both events always share category, owner and
         * label.
         */
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Total",
            "Jackpot Total",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

    @Serializable
    data class KYCAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor, which fixes name to "KYC_Attempt" and owner; only the
         * primary constructor, used by serialization, can set them to other values.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ): this(
            name = "KYC_Attempt",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class KYCComplete(
        val applicationId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner as KYCAttempt does; applicationId is the one required argument.
         */
        constructor(
            applicationId: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ): this(
            applicationId = applicationId,
            name = "KYC_Complete",
            action = action,
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class KYCIntent(
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name to "KYC_Intent" and owner to "player_account_management", so callers supply
         * only status and the optional fields.
         */
        constructor(
            status: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(status, "KYC_Intent", action, category, "player_account_management", label)
    }

    @Serializable
    data class QuaveRaCategoryClick(
        val quaveRaCategory: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Also fixes action, with owner set to "-"; the primary constructor, which serialization
         * uses, still accepts any values.
         */
        constructor(
            quaveRaCategory: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            quaveRaCategory,
            "Live_Casino_Category_Click",
            "Click on live casino category",
            category,
            "-",
            label,
        )
    }

/**
 * Serialization uses the primary constructor, so the fixed fields are written out too.
 */
@Serializable
data class QuaveRaGameClick(
    val quaveRaCategory: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
) : EventPayload() {
    /**
     * Callers set only the category and label; the event name, action text and owner are fixed
     * here, so every click reports the same identity.
     */
    constructor(
        quaveRaCategory: String,
        category: String? = null,
        label: String? = null,
    ) : this(
        quaveRaCategory = quaveRaCategory,
        name = "Live_Casino_Game_Click",
        action = "Click on live casino table",
        category = category,
        owner = "-",
        label = label,
    )
}

@Serializable
data class LoginAccountLocked(
    val status: String,
    val source: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
) : EventPayload() {
    /**
     * Unlike the casino event, the action stays caller-supplied, while the name, "Account"
     * category and owner are fixed.
     */
    constructor(
        status: String,
        source: String,
        action: String? = null,
        label: String? = null,
    ) : this(
        status = status,
        source = source,
        name = "Login_Account_Locked",
        action = action,
        category = "Account",
        owner = "player_account_management",
        label = label,
    )
}


    // Holds the LoginAttempt and LoginError event payloads.
  @Serializable
  data class LoginAttempt(
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action and owner, so callers supply only category and label, which both default
     * to null.
     */
    public constructor(category: String? = null, label: String? = null) : this(
      name = "Login_Attempt",
      action = "Attempt",
      category = category,
      owner = "player_account_management",
      label = label,
    )
  }

  @Serializable
  data class LoginError(
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Same fixed owner as LoginAttempt; the two events differ only in name and action.
     */
    public constructor(category: String? = null, label: String? = null) : this(
      name = "Login_Error",
      action = "Error",
      category = category,
      owner = "player_account_management",
      label = label,
    )
  }

    @Serializable
    data class LoginHomeBanner(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes the event name and owner; action, category and label stay null unless passed.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Login_Home_Banner", action, category, "player_account_management", label)
    }

    @Serializable
    data class LoginNewHeader(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the label varies here; the name, action "Click", category "Account" and owner are
         * fixed, so every call logs the same header click.
         */
        constructor(
            label: String? = null,
        ) : this("Login_new_header", "Click", "Account", "player_account_management", label)
    }

    @Serializable
    data class LoginOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers use this overload, which fixes name, action and owner. The primary constructor
         * keeps them as properties so they are serialized and can be read back.
         */
        constructor(
            category: String? = null,
            label: String? = null
        ) : this(
            name = "Login_Open",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class LoginSuccessful(
        val loginMethod: String,
        val hashEmail: String,
        val userId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Uses the same owner as LoginOpen. hashEmail is stored exactly as passed, and no hashing
         * happens here.
         */
        constructor(
            loginMethod: String,
            hashEmail: String,
            userId: String,
            category: String? = null,
            label: String? = null
        ) : this(
            loginMethod = loginMethod,
            hashEmail = hashEmail,
            userId = userId,
            name = "Login_Successful",
            action = "Complete",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class LottoOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("lotto_id") val lottoId: String?,
        @SerialName("lotto_offer_id") val lottoOfferId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fills in name "lotto_open", category "clickstream" and owner "lotto". Deserialization
         * uses the primary constructor, so decoded events take these three values from the payload
         * instead.
         */
        constructor(
            screenName: String? = null,
            lottoId: String? = null,
            lottoOfferId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, lottoId, lottoOfferId, "lotto_open", action, "clickstream", "lotto", label)
    }

    @Serializable
    data class MEBBBannerClick(
        @SerialName("competition_count") val competitionCount: Int,
        @SerialName("match_count") val matchCount: Int,
        @SerialName("Location") val location: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner the same way. The "Location" key keeps its capital L, so
         * changing it renames the field in the serialized payload.
         */
        constructor(
            competitionCount: Int,
            matchCount: Int,
            location: String,
            action: String? = null,
            label: String? = null,
        ) : this(competitionCount, matchCount, location, "MEBB_Banner_Click", action, "BetBuilder", "BMB", label)
    }


    // Analytics event payloads; each one extends EventPayload.
  /**
   * Serial names must match the wire keys exactly, including the capitalised "Location".
   */
  @Serializable
  public data class MEBBBannerDisplay(
    @SerialName("competition_count") public val competitionCount: Int,
    @SerialName("match_count") public val matchCount: Int,
    @SerialName("Location") public val location: String,
    @SerialName("name") override val name: String,
    @SerialName("action") override val action: String?,
    @SerialName("category") override val category: String?,
    @SerialName("owner") override val owner: String?,
    @SerialName("label") override val label: String?
  ) : EventPayload() {
    /**
     * Callers use this constructor: it fixes name, category and owner, so every instance of this
     * event reports the same identity, and action and label default to null.
     */
    public constructor(
      competitionCount: Int,
      matchCount: Int,
      location: String,
      action: String? = null,
      label: String? = null
    ) : this(
      competitionCount = competitionCount,
      matchCount = matchCount,
      location = location,
      name = "MEBB_Banner_Display",
      action = action,
      category = "BetBuilder",
      owner = "BMB",
      label = label
    )
  }

  /**
   * The id list is serialised as one String, so the caller must join it beforehand.
   */
  @Serializable
  public data class MEBBJalvedorEventAdd(
    @SerialName("match_count") public val matchCount: Int,
    @SerialName("match_with_bb_odd_id_list") public val matchWithBbOddIdList: String,
    @SerialName("Odd") public val odd: String,
    @SerialName("name") override val name: String,
    @SerialName("action") override val action: String?,
    @SerialName("category") override val category: String?,
    @SerialName("owner") override val owner: String?,
    @SerialName("label") override val label: String?
  ) : EventPayload() {
    /**
     * Same pattern: only the event-specific fields are passed; name, category and owner are fixed
     * here.
     */
    public constructor(
      matchCount: Int,
      matchWithBbOddIdList: String,
      odd: String,
      action: String? = null,
      label: String? = null
    ) : this(
      matchCount = matchCount,
      matchWithBbOddIdList = matchWithBbOddIdList,
      odd = odd,
      name = "MEBB_Jalvedor_Event_Add",
      action = action,
      category = "BetBuilder",
      owner = "BMB",
      label = label
    )
  }

    /**
     * Only the four result fields carry snake_case keys; the inherited fields serialize under
     * their property names.
     */
    @Serializable
    data class MEBBJalvedorEventAddResult(
        /** "Failure match count" */
        @SerialName("failure_match_count")
        val failureMatchCount: Int,
        @SerialName("failure_match_with_bb_odd_id_list")
        val failureMatchWithBbOddIdList: String,
        /** "Match count" */
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_with_bb_odd_id_list")
        val matchWithBbOddIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name, category and owner to this event's constants, so callers supply only the
         * counts, the id lists and optionally action and label, which default to null.
         */
        constructor(
            failureMatchCount: Int,
            failureMatchWithBbOddIdList: String,
            matchCount: Int,
            matchWithBbOddIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            failureMatchCount,
            failureMatchWithBbOddIdList,
            matchCount,
            matchWithBbOddIdList,
            "MEBB_Jalvedor_Event_Add_Result",
            action,
            "BetBuilder",
            "BMB",
            label,
        )
    }

    /**
     * Keys are written as match_id and new_state. Decoding goes through the primary constructor,
     * so a decoded event keeps whatever name, category and owner its payload carried.
     */
    @Serializable
    data class MEBBEventHeaderClick(
        @SerialName("match_id")
        val matchId: String,
        val position: Int,
        @SerialName("new_state")
        val newState: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            newState: String,
            action: String? = null,
            label: String? = null,
        ) : this(matchId, position, newState, "MEBB_Event_Header_Click", action, "BetBuilder", "BMB", label)
    }


    /**
     * Groups the event payloads; each nested class is one event serialized with kotlinx.serialization.
     */
    /**
     * The SerialName values are the wire keys, including the mixed-case "MarketId" and "Odd", so a
     * property can be renamed freely but a key cannot without changing the sent payload. The
     * market id list travels as a single String, not a JSON array.
     */
    @Serializable
    data class MEBBLegAdd(
        @SerialName("match_id") val matchId: String,
        val position: Int,
        @SerialName("market_category") val marketCategory: String,
        @SerialName("available_market_id_list") val availableMarketIdList: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("market_position") val marketPosition: Int,
        @SerialName("odd_id") val oddId: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ): EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            oddId: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            oddId = oddId,
            odd = odd,
            name = "MEBB_Leg_Add",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }


    /**
     * Generated analytics event payloads.
     */
    /**
     * Serialized keys are mixed on purpose: most are snake_case, but "MarketId" and "Odd" are
     * PascalCase and position keeps its property name. Renaming one changes the payload key.
     */
    @Serializable
    public data class MEBBLegRemove(
        @SerialName("match_id")
        public val matchId: String,
        public val position: Int,
        @SerialName("market_category")
        public val marketCategory: String,
        @SerialName("available_market_id_list")
        public val availableMarketIdList: String,
        @SerialName("MarketId")
        public val marketId: String,
        @SerialName("market_position")
        public val marketPosition: Int,
        @SerialName("odd_id")
        public val oddId: String,
        @SerialName("Odd")
        public val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner to this event's constants so callers can't send other
         * values. Action and label default to null.
         */
        public constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            oddId: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            oddId = oddId,
            odd = odd,
            name = "MEBB_Leg_Remove",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }

    /**
     * The serializer works through the primary constructor, so a decoded event keeps whatever
     * name, category and owner the JSON holds, not the fixed values the secondary constructor
     * sets. JSON keys are the SerialName strings, and availableMarketIdList is sent as a single
     * string.
     */
    @Serializable
    data class MEBBMarketCategoryClick(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("position")
        val position: Int,
        @SerialName("market_category")
        val marketCategory: String,
        @SerialName("available_market_id_list")
        val availableMarketIdList: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            name = "MEBB_Market_Category_Click",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }

    /* Bet builder market click
        {
          "match_id": "{MatchId}",
          "position": 0,
          "market_category": "{marketCategory}",
          "available_market_id_list": "['1','2']",
          "MarketId": "1",
          "market_position": 1
        }
    */
    @Serializable
    data class MEBBMarketClick(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("position")
        val position: Int,
        @SerialName("market_category")
        val marketCategory: String,
        @SerialName("available_market_id_list")
        val availableMarketIdList: String,
        @SerialName("MarketId")
        val marketId: String,
        @SerialName("market_position")
        val marketPosition: Int,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            name = "MEBB_Market_Click",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }


    /**
     * Each event's primary constructor holds every field for kotlinx.serialization; callers use the
     * secondary constructor, which fills the fixed fields.
     */
    /**
     * Event - MEBBScreenBackClick
     */
    @Serializable
    data class MEBBScreenBackClick(
        /**
         * Parameter match_count
         */
        @SerialName("match_count")
        val matchCount: Int,
        /**
         * Parameter match_id_list
         */
        @SerialName("match_id_list")
        val matchIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Pins name, category and owner so every back-click event carries the same identifiers;
         * action and label default to null.
         */
        constructor(
            matchCount: Int,
            matchIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchIdList = matchIdList,
            action = action,
            label = label,
            name = "MEBB_Screen_Back_Click",
            category = "BetBuilder",
            owner = "BMB",
        )
    }

    /**
     * Event - MEBBScreenLoaded
     */
    @Serializable
    data class MEBBScreenLoaded(
        /**
         * Parameter match_count
         */
        @SerialName("match_count")
        val matchCount: Int,
        /**
         * Parameter match_id_list
         */
        @SerialName("match_id_list")
        val matchIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Same fixed category and owner as the back-click event, so only name tells the two apart.
         */
        constructor(
            matchCount: Int,
            matchIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchIdList = matchIdList,
            action = action,
            label = label,
            name = "MEBB_Screen_Loaded",
            category = "BetBuilder",
            owner = "BMB",
        )
    }


    /**
     * Silences unused-declaration warnings for event classes that no call site constructs.
     */
    @Suppress("unused")
    /**
     * The odd field is written under the capitalized key "Odd", unlike the snake_case keys beside
     * it. Changing any SerialName changes the serialized payload. The primary constructor still
     * accepts any name, category and owner.
     */
    @Serializable data class MEBBSummary(
        @SerialName("match_count") val matchCount: Int,
        @SerialName("match_with_odds_list") val matchWithOddsList: String,
        @SerialName("new_state") val newState: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            newState: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            newState = newState,
            odd = odd,
            name = "MEBB_Summary",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }


    /**
     * Analytics event payloads.
     */
    @Serializable
    data class MEBBSummaryClear(
        @SerialName("match_count") val matchCount: Int,
        @SerialName("match_with_odds_list") val matchWithOddsList: String,
        @SerialName("match_with_status_list") val matchWithStatusList: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name, category and owner.
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            matchWithStatusList: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            matchWithStatusList = matchWithStatusList,
            odd = odd,
            name = "MEBB_Summary_Clear",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }


    /**
     * Groups the event payload types; each nested class extends EventPayload.
     */
    @Serializable
    data class MEBBSummaryEventHeaderClick(
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("match_with_odds_list")
        val matchWithOddsList: String,
        @SerialName("new_state")
        val newState: String,
        @SerialName("Odd")
        val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchCount: Int,
            matchId: String,
            matchWithOddsList: String,
            newState: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount,
            matchId,
            matchWithOddsList,
            newState,
            odd,
            "MEBB_Summary_Event_Header_Click",
            action,
            "BetBuilder",
            "BMB",
            label,
        )
    }

    /**
     * Serialization uses the primary constructor, so the fixed name, category and owner are
     * written too.
     */
    @Serializable
    data class MEBBUnavailableRemove(
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_with_odds_list")
        val matchWithOddsList: String,
        @SerialName("match_with_status_list")
        val matchWithStatusList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name, category and owner so every use reports the same event; only action and
         * label vary, defaulting to null.
         */
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            matchWithStatusList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            matchWithStatusList = matchWithStatusList,
            name = "MEBB_Unavailable_Remove",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label
        )
    }

    @Serializable
    data class MarketFavourite(
        val marketName: String,
        val sportID: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Unlike the bet builder event, action is fixed and category is left to the caller.
         */
        constructor(
            marketName: String,
            sportID: Int,
            category: String? = null,
            label: String? = null,
        ) : this(
            marketName = marketName,
            sportID = sportID,
            name = "Market_Favourite",
            action = "favourite",
            category = category,
            owner = "engineering_sports",
            label = label
        )
    }


    /**
     * Each payload type here is kotlinx-serializable, and its SerialName keys are the JSON field
     * names, so changing a key changes the emitted event, while renaming a Kotlin property does not.
     */
    /**
     * The primary constructor keeps name, category and owner as real properties so a decoded
     * payload carries them. The secondary constructor passes its constants by position, so
     * reordering these String parameters would silently swap values.
     */
    @Serializable
    public data class MarketFilterChanged(
        @SerialName("label") override val label: String?,
        @SerialName("action") override val action: String?,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        public constructor(
            label: String? = null,
            action: String? = null,
        ) : this(label, action, "Market_Filter_Changed", "Market Filter", "postbet")
    }

    /**
     * The keys mix casing styles ("MarketGroupId", "sport_id") and are kept exactly as written.
     * The fixed values are passed by position into same-typed String parameters, so parameter
     * order matters.
     */
    @Serializable
    public data class MarketGroupFilter(
        @SerialName("MarketGroupId") public val marketGroupId: String,
        @SerialName("MarketGroupName") public val marketGroupName: String,
        @SerialName("sport_id") public val sportId: String,
        @SerialName("tournament_id") public val tournamentId: String,
        @SerialName("match_id") public val matchId: String,
        @SerialName("status") public val status: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        public constructor(
            marketGroupId: String,
            marketGroupName: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            label: String? = null,
        ) : this(
            marketGroupId,
            marketGroupName,
            sportId,
            tournamentId,
            matchId,
            status,
            "Market_Group_Filter",
            "filter",
            "BetBuilder",
            "-",
            label,
        )
    }

    /**
     * Serialized keys are the snake_case names in SerialName; fields without one, such as status
     * and the overridden ones, keep their property names. The primary constructor carries every
     * field so kotlinx.serialization can encode and decode all of them, while callers normally use
     * the shorter constructor below.
     */
    @Serializable
    public data class MatchDetailsOddsLoaded(
        @SerialName("has_superbets")
        public val hasSuperbets: String,
        @SerialName("has_bet_builder")
        public val hasBetBuilder: String,
        @SerialName("sport_id")
        public val sportId: String,
        @SerialName("tournament_id")
        public val tournamentId: String,
        @SerialName("match_id")
        public val matchId: String,
        public val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        public constructor(
            hasSuperbets: String,
            hasBetBuilder: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            label: String? = null
        ) : this(
            hasSuperbets,
            hasBetBuilder,
            sportId,
            tournamentId,
            matchId,
            status,
            "Match_Details_Odds_Loaded",
            "oddsLoaded",
            "BetBuilder",
            "-",
            label
        )
    }

    /**
     * Only status and label vary; the secondary constructor fixes name, action, category and
     * owner.
     */
    @Serializable
    public data class MatchPin(
        public val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        public constructor(
            status: String,
            label: String? = null
        ) : this(status, "Match_Pin", "pin", "SportOffer", "-", label)
    }

    @Serializable
    data class MenuIconAccount(
        @SerialName("label")
        override val label: String?,
        @SerialName("notifications")
        val notifications: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?
    ) : EventPayload() {
        /**
         * Fills name, action, category and owner by position in the primary constructor, so
         * "Account Menu" becomes the action, not the name.
         */
        constructor(
            label: String? = null,
            notifications: String
        ) : this(label, notifications, "Menu_iconAccount", "Account Menu", "Interaction", "player_account_management")
    }

    @Serializable
    data class MultimediaContainerManipulation(
        @SerialName("content_type")
        val contentType: MultimediaContentType?,
        @SerialName("manipulation_type")
        val manipulationType: MultimediaManipulationType?,
        @SerialName("position")
        val position: MultimediaPosition?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner; action stays caller-supplied here, unlike
         * MenuIconAccount, and every argument may be left null.
         */
        constructor(
            contentType: MultimediaContentType? = null,
            manipulationType: MultimediaManipulationType? = null,
            position: MultimediaPosition? = null,
            action: String? = null,
            label: String? = null
        ) : this(contentType, manipulationType, position, "multimedia_container_manipulation", action, "clickstream", "stats", label)
    }


    /**
     * Groups the event payload classes that share the EventPayload base.
     */
    @Serializable
    data class MultimediaRequestResult(
        @SerialName("content_type") val contentType: MultimediaContentType?,
        @SerialName("match_id") val matchId: String?,
        @SerialName("sport_id") val sportId: String?,
        @SerialName("is_successful") val isSuccessful: Boolean?,
        @SerialName("request_location") val requestLocation: MultimediaRequestLocation?,
        val reason: String?,
        val position: MultimediaPosition?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            contentType: MultimediaContentType? = null,
            matchId: String? = null,
            sportId: String? = null,
            isSuccessful: Boolean? = null,
            requestLocation: MultimediaRequestLocation? = null,
            reason: String? = null,
            position: MultimediaPosition? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            contentType = contentType,
            matchId = matchId,
            sportId = sportId,
            isSuccessful = isSuccessful,
            requestLocation = requestLocation,
            reason = reason,
            position = position,
            name = "multimedia_request_result",
            action = action,
            category = "clickstream",
            owner = "stats",
            label = label,
        )
    }

    @Serializable
    data class MyBetsActive(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Every field except label is fixed here, so callers can't misspell the event name. The
         * primary constructor stays for kotlinx.serialization to decode through.
         */
        public constructor(label: String? = null) : this(
            name = "MyBets_Active",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    @Serializable
    data class MyBetsGenerosityCTA(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * type has no default and isn't an EventPayload override, but it is still serialized with
         * the other fields.
         */
        public constructor(type: String, label: String? = null) : this(
            type = type,
            name = "MyBets_GenerosityCTA",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }


    // Analytics event payloads.
    // region My Bets
    @Serializable
    data class MyBetsGenerosityToggle(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes the name, action "Open", category and owner "postbet", so callers supply only type
         * and an optional label that defaults to null.
         */
        constructor(type: String, label: String? = null) :
            this(type, "MyBets_GenerosityToggle", "Open", "PostBet", "postbet", label)
    }

    @Serializable
    data class MyBetsGoToBet(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Only the label varies; the owner here is "bmb", not "postbet".
         */
        constructor(label: String? = null) :
            this("My_bets_go_to_bet", "goToBet", "PostBet", "bmb", label)
    }
    // endregion

    @Serializable
    data class MyBetsPrepared(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the label; the other four fields are fixed, so every MyBets_Prepared
         * event carries the same action, category and owner.
         */
        constructor(label: String? = null) : this(
            name = "MyBets_Prepared",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    @Serializable
    data class MyBetsResulted(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same fixed values as MyBetsPrepared; only the event name differs.
         */
        constructor(label: String? = null) : this(
            name = "MyBets_Resulted",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    @Serializable
    data class MyBetsSeeBets(
        @SerialName("type")
        val type: String,
        @SerialName("status")
        val status: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "MyBets_SeeBets", action "Open", category "PostBet" and owner "postbet";
         * callers supply only type, status and optional label.
         */
        constructor(
            type: String,
            status: String,
            label: String? = null,
        ) : this(type, status, "MyBets_SeeBets", "Open", "PostBet", "postbet", label)
    }

    /**
     * This event serializes its type under the key "Type" with a capital T, unlike "type" in
     * MyBetsSeeBets.
     */
    @Serializable
    data class MyBetsShowMore(
        @SerialName("Type")
        val type: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "MyBets_ShowMore", action "Open", category "PostBet" and owner "postbet";
         * label defaults to null.
         */
        constructor(
            type: String,
            label: String? = null,
        ) : this(type, "MyBets_ShowMore", "Open", "PostBet", "postbet", label)
    }


    // This excerpt of the Events object holds the My Bets sidebar and switcher analytics payloads.
    /**
     * Serialization uses the primary constructor, so decoded payloads keep their stored name and
     * action, not these defaults.
     */
    @Serializable
    data class MyBetsSwitcher(
        val type: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only type and label; the other fields are fixed here, so every switcher
         * event reports "MyBets_Switcher" opened under PostBet.
         */
        constructor(type: String, label: String? = null) : this(
            type = type,
            name = "MyBets_Switcher",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }

    @Serializable
    data class MyBetsSidebar(
        val type: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed values as MyBetsSwitcher except the name; status is also required.
         */
        constructor(type: String, status: String, label: String? = null) : this(
            type = type,
            status = status,
            name = "MyBets_Sidebar",
            action = "Open",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }


    /**
     * Each SerialName fixes the serialized key, so renaming a Kotlin property leaves the output
     * unchanged, while editing a SerialName changes what consumers receive.
     */
    /**
     * The primary constructor carries every field so serialization can restore all of them;
     * callers use the secondary constructor, which pins the fixed values.
     */
    @Serializable
    data class MyMessageOpen(
        @SerialName("label")
        override val label: String?,
        @SerialName("xpMessageType")
        val xpMessageType: String,
        @SerialName("deepLink")
        val deepLink: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null,
            xpMessageType: String,
            deepLink: String,
        ) : this(label, xpMessageType, deepLink, "MyMessage_Open", "Open", "My Messages", "bonus_and_comms")
    }

    /**
     * Keys here are snake_case, unlike MyMessageOpen's camelCase; action and label default to
     * null.
     */
    @Serializable
    data class Notification(
        @SerialName("notification_type")
        val notificationType: NotificationType,
        @SerialName("push_id")
        val pushId: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner
        constructor(
            notificationType: NotificationType,
            pushId: String,
            action: String? = null,
            label: String? = null,
        ) : this(notificationType, pushId, "notification", action, "clickstream", "app-core", label)
    }

  /**
   * Only two fields get snake_case keys; userPaymentOptionId is serialized under its camelCase
   * property name.
   */
  @Serializable
  public data class NuveiCashierAlternativeVerification(
    @SerialName("verification_status")
    val verificationStatus: String,
    override val label: String?,
    @SerialName("method_status")
    val methodStatus: String,
    val userPaymentOptionId: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
  ) : EventPayload() {
    /**
     * Callers give only the event-specific fields; this fixes the event name and sets owner to
     * "wallet".
     */
    public constructor(
      verificationStatus: String,
      label: String? = null,
      methodStatus: String,
      userPaymentOptionId: String,
      action: String? = null,
      category: String? = null,
    ) : this(verificationStatus, label, methodStatus, userPaymentOptionId, "Nuvei_Cashier_Alternative_Verification", action, category, "wallet")
  }


    /**
     * Groups the event payloads. Serialization uses each full primary constructor, while callers use
     * the shorter one, which fixes name and owner.
     */
    /**
     * The renamed fields serialize under their snake_case keys, and amount travels as a String.
     * Decoding goes through the primary constructor, so name and owner come from the payload
     * rather than the fixed values.
     */
    @Serializable
    data class NuveiCashierCancelWithdrawal(
        @SerialName("verification_status")
        val verificationStatus: String,
        override val label: String?,
        @SerialName("method_status")
        val methodStatus: String,
        @SerialName("payment_method")
        val paymentMethod: String,
        val amount: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed event name and owner.
        constructor(
            verificationStatus: String,
            label: String? = null,
            methodStatus: String,
            paymentMethod: String,
            amount: String,
            currency: String,
            action: String? = null,
            category: String? = null,
        ) : this(
            verificationStatus,
            label,
            methodStatus,
            paymentMethod,
            amount,
            currency,
            "Nuvei_Cashier_Cancel_Withdrawal",
            action,
            category,
            "wallet",
        )
    }

    /**
     * Called with no arguments, this yields owner "wallet" and leaves action, category and label
     * null.
     */
    @Serializable
    data class NuveiCashierCardRegistrationFailed(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name and owner.
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("Nuvei_Cashier_Card_Registration_Failed", action, category, "wallet", label)
    }


    // Generated analytics event payloads for the Nuvei cashier.
    /**
     * Serialization uses the primary constructor, so decoded name and owner come from the payload
     * rather than these fixed values.
     */
    @Serializable
    data class NuveiCashierCardRegistrationSuccess(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers set only action, category and label, each defaulting to null; name and owner are
         * fixed so every instance reports this event under the "wallet" owner.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Nuvei_Cashier_Card_Registration_Success",
            action = action,
            category = category,
            owner = "wallet",
            label = label,
        )
    }

    @Serializable
    data class NuveiCashierContactSupport(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Same fixed owner as the card registration event, with its own event name.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Nuvei_Cashier_Contact_Support",
            action = action,
            category = category,
            owner = "wallet",
            label = label,
        )
    }

    /**
     * The serializer builds from the primary constructor, so name and owner go into the payload
     * like the other fields; paymentMethod is written as payment_method.
     */
    @Serializable
    data class NuveiCashierCreditCardPaste(
        @SerialName("payment_method") val paymentMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            paymentMethod: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(paymentMethod, "Nuvei_Cashier_CreditCard_Paste", action, category, "wallet", label)
    }

    @Serializable
    data class NuveiCashierFieldComplete(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null,
        ) : this(action, label, cd3, "Nuvei_Cashier_Field_Complete", category, "wallet")
    }

    @Serializable
    data class NuveiCashierFieldError(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name to the event's literal and owner to "wallet". The primary
         * constructor takes them as parameters because kotlinx.serialization builds the object
         * from it when decoding.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            name = "Nuvei_Cashier_Field_Error",
            category = category,
            owner = "wallet",
        )
    }

    @Serializable
    data class NuveiCashierFlowRedirectPaymentMethods(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        @SerialName("checkbox_state")
        val checkboxState: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name and owner the same way. checkboxState is written under the
         * key "checkbox_state"; the other fields keep their property names.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            checkboxState: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            checkboxState = checkboxState,
            name = "Nuvei_Cashier_Flow_Redirect_Payment_Methods",
            category = category,
            owner = "wallet",
        )
    }

    /**
     * Serialization uses the primary constructor, so name and owner are sent with the payload.
     * Callers use the secondary constructor, which fixes both and requires only cd3.
     */
    @Serializable
    data class NuveiCashierInteraction(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {
        // Fixed event name and owner for the cashier interaction event.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null
        ) : this(action, label, cd3, "Nuvei_Cashier_Interaction", category, "wallet")
    }

    /**
     * Same shape as NuveiCashierInteraction; only the fixed event name differs.
     */
    @Serializable
    data class NuveiCashierOpen(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        override val name: String,
        override val category: String?,
        override val owner: String?
    ) : EventPayload() {
        // Fixed event name and owner for the cashier open event.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            category: String? = null
        ) : this(action, label, cd3, "Nuvei_Cashier_Open", category, "wallet")
    }

    /**
     * Serialization writes and reads name and owner as ordinary fields, so a decoded payload keeps
     * whatever values it was written with.
     */
    @Serializable
    data class NuveiCashierPaymentsDepositAttempt(
        @SerialName("action") override val action: String?,
        @SerialName("label") override val label: String?,
        @SerialName("cd3") val cd3: String,
        @SerialName("currency") val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {
        /**
         * Callers build the event through this constructor, which always sets name and owner to
         * fixed values. cd3, currency and depositAmount have no default and must be given.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Attempt",
            category = category,
            owner = "wallet",
        )
    }

    @Serializable
    data class NuveiCashierPaymentsDepositError(
        @SerialName("action") override val action: String?,
        @SerialName("label") override val label: String?,
        @SerialName("cd3") val cd3: String,
        @SerialName("currency") val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        @SerialName("name") override val name: String,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
    ) : EventPayload() {
        /**
         * Same fields as the attempt event; only the fixed name differs. The amount stays a
         * String, so no rounding happens here.
         */
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Error",
            category = category,
            owner = "wallet",
        )
    }

    /**
     * Build with the secondary constructor, which pins name and owner. kotlinx.serialization
     * decodes through the primary one, so a decoded event keeps whatever name and owner the input
     * held. The amount travels as a string under the key "deposit_amount".
     */
    @Serializable
    data class NuveiCashierPaymentsDepositPending(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Pending",
            category = category,
            owner = "wallet",
        )
    }

    /**
     * Same fields, keys and "wallet" owner as the pending event; only the fixed name differs, so
     * edits to one usually belong in both.
     */
    @Serializable
    data class NuveiCashierPaymentsDepositSuccess(
        override val action: String?,
        override val label: String?,
        val cd3: String,
        val currency: String,
        @SerialName("deposit_amount") val depositAmount: String,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            currency: String,
            depositAmount: String,
            category: String? = null,
        ) : this(
            action = action,
            label = label,
            cd3 = cd3,
            currency = currency,
            depositAmount = depositAmount,
            name = "Nuvei_Cashier_Payments_Deposit_Success",
            category = category,
            owner = "wallet",
        )
    }


    /**
     * Each event payload type is nested here and extends EventPayload.
     */
    /**
     * The SerialName values are the emitted JSON keys, so renaming a property leaves the wire
     * format unchanged. No primary parameter has a default, so decoding fails when any key is
     * missing, even a nullable one.
     */
    @Serializable
    data class NuveiCashierSuggestedAmountClick(
        @SerialName("action")
        override val action: String?,
        @SerialName("label")
        override val label: String?,
        @SerialName("cd3")
        val cd3: String,
        @SerialName("selected_value")
        val selectedValue: String,
        @SerialName("name")
        override val name: String,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            cd3: String,
            selectedValue: String,
            category: String? = null
        ) : this(action, label, cd3, selectedValue, "Nuvei_Cashier_Suggested_Amount_Click", category, "wallet")
    }

    /**
     * Positional calls to the primary constructor follow this parameter order, not the first
     * event's. The JSON keys are fixed by SerialName either way.
     */
    @Serializable
    data class NuveiCashierUnknownEvent(
        @SerialName("payload")
        val payload: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            payload: String,
            action: String? = null,
            category: String? = null,
            label: String? = null
        ) : this(payload, "Nuvei_Cashier_Unknown_Event", action, category, "wallet", label)
    }


    /**
     * Groups analytics payload types, referenced as Events.<Name>.
     */
    /**
     * Three fields serialize under snake_case keys, while the rest keep their property names.
     * Build it through the shorter constructor so the event name and "wallet" owner stay fixed
     * rather than passed by each caller.
     */
    @Serializable
    data class NuveiCashierWithdrawalFailure(
        @SerialName("verification_status") val verificationStatus: String,
        override val label: String?,
        @SerialName("method_status") val methodStatus: String,
        @SerialName("payment_method") val paymentMethod: String,
        val amount: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name and owner.
        constructor(
            verificationStatus: String,
            label: String? = null,
            methodStatus: String,
            paymentMethod: String,
            amount: String,
            currency: String,
            action: String? = null,
            category: String? = null,
        ) : this(
            verificationStatus,
            label,
            methodStatus,
            paymentMethod,
            amount,
            currency,
            "Nuvei_Cashier_Withdrawal_Failure",
            action,
            category,
            "wallet",
        )
    }


    /**
     * Typed event payloads.
     * Fields declared with a default (`null`) are optional; the rest are required.
     */
    /**
     * The primary constructor also takes name and owner, so both get serialized; the secondary
     * constructor pins them to this event's fixed values.
     */
    @Serializable
    data class NuveiCashierWithdrawalRequestCreated(override val action: String?, override val label: String?, val wdRequestId: String, val amount: String, val currency: String, override val name: String, override val category: String?, override val owner: String?) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(action: String? = null, label: String? = null, wdRequestId: String, amount: String, currency: String, category: String? = null) : this(action, label, wdRequestId, amount, currency, "Nuvei_Cashier_Withdrawal_Request_Created", category, "wallet")
    }

    /**
     * Serialization goes through the primary constructor, so a decoded event keeps whatever name
     * and owner the payload carries; only the secondary constructor fixes them. Amount stays a
     * String, so no number is parsed or rounded here.
     */
    @Serializable
    data class NuveiCashierWithdrawalSuccess(
        @SerialName("verification_status") val verificationStatus: String,
        override val label: String?,
        @SerialName("method_status") val methodStatus: String,
        @SerialName("payment_method") val paymentMethod: String,
        val amount: String,
        val currency: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(
            verificationStatus: String,
            label: String? = null,
            methodStatus: String,
            paymentMethod: String,
            amount: String,
            currency: String,
            action: String? = null,
            category: String? = null,
        ) : this(
            verificationStatus = verificationStatus,
            label = label,
            methodStatus = methodStatus,
            paymentMethod = paymentMethod,
            amount = amount,
            currency = currency,
            name = "Nuvei_Cashier_Withdrawal_Success",
            action = action,
            category = category,
            owner = "wallet",
        )
    }


    /**
     * Provides events for tracking.
     */
    /**
     * The snake_case keys set the field names in the serialized output. The inherited fields have
     * no SerialName, so they keep their property names. Deserializing uses the primary constructor
     * and reads name, category and owner from the data.
     */
    @Serializable
    public data class OfferOpen(

        @SerialName("screen_name") val screenName: String?,

        @SerialName("sport_id") val sportId: String?,

        @SerialName("category_id") val categoryId: String?,

        @SerialName("competition_id") val competitionId: String?,

        @SerialName("tournament_id") val tournamentId: String?,

        @SerialName("match_id") val matchId: String?,

        @SerialName("competition_status") val competitionStatus: Status?,

        @SerialName("match_status") val matchStatus: Status?,

        @SerialName("offset_index") val offsetIndex: Int?,

        @SerialName("number_of_items") val numberOfItems: Int?,

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

    ) : EventPayload() {
        /**
         * This constructor fixes name "offer_open", category "clickstream" and owner "offer", so
         * callers set only the tracked fields, action and label.
         */
        public constructor(
            screenName: String? = null,
            sportId: String? = null,
            categoryId: String? = null,
            competitionId: String? = null,
            tournamentId: String? = null,
            matchId: String? = null,
            competitionStatus: Status? = null,
            matchStatus: Status? = null,
            offsetIndex: Int? = null,
            numberOfItems: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, sportId, categoryId, competitionId, tournamentId, matchId,
            competitionStatus, matchStatus, offsetIndex, numberOfItems, "offer_open", action,
            "clickstream", "offer", label)
    }

    @Serializable
    data class OnboardingApproval(
        val approval: Boolean,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set approval, action and label; name, category and owner are fixed here.
         * Deserialization uses the primary constructor, so stored values are kept as they are.
         */
        constructor(
            approval: Boolean,
            action: String? = null,
            label: String? = null,
        ) : this(approval, "onboarding_approval", action, "clickstream", "player_account_management", label)
    }

    @Serializable
    data class OpenResendEmailPage(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only label is left to the caller; the other four fields are fixed.
         */
        constructor(
            label: String? = null,
        ) : this("OpenResendEmailPage", "Activate", "Registration", "player_account_management", label)
    }

    @Serializable

    public data class Pageview(

        @SerialName("sport")

        public val sport: String,

        @SerialName("country")

        public val country: String,

        @SerialName("status")

        public val status: String,

        @SerialName("match_type")

        public val matchType: String,

        @SerialName("tournament")

        public val tournament: String,

        @SerialName("match_id")

        public val matchId: String,

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

        ) : EventPayload() {
        /**
         * Pins name to "pageview" and owner to "web_core", so callers pass only the match fields.
         * Action, category and label default to null; deserialization still goes through the
         * primary constructor.
         */
        public constructor(

            sport: String,

            country: String,

            status: String,

            matchType: String,

            tournament: String,

            matchId: String,

            action: String? = null,

            category: String? = null,

            label: String? = null, ) : this(

            sport,

            country,

            status,

            matchType,

            tournament,

            matchId,

            "pageview",

            action,

            category,

            "web_core",

            label,

                    )

    }

    @Serializable

    public data class PhoneVerified(

        override val name: String,

        override val action: String?,

        override val category: String?,

        override val owner: String?,

        override val label: String?,

        ) : EventPayload() {
        /**
         * Fixes every field except label: name "Phone_Verified", action "Verify Phone", category
         * "Account" and owner "-".
         */
        public constructor(label: String? = null) : this(

            "Phone_Verified",

            "Verify Phone",

            "Account",

            "-",

            label,

                    )
    }

    /**
     * The primary constructor has no defaults and is the one serialization and copy() use. The
     * SerialName keys are the field names written out, so renaming a property leaves the payload
     * unchanged.
     */
    @Serializable
    data class PostbetPlacementOpen(
        @SerialName("screen_name") val screenName: String?,
        @SerialName("ticket_stake") val ticketStake: Float?,
        @SerialName("ticket_payout") val ticketPayout: Float?,
        @SerialName("number_of_tickets") val numberOfTickets: Int?,
        @SerialName("ticket_id") val ticketId: String?,
        @SerialName("ticket_type") val ticketType: String?,
        @SerialName("number_of_events") val numberOfEvents: Int?,
        @SerialName("ticket_status") val ticketStatus: String?,
        @SerialName("ticket_system_type") val ticketSystemType: String?,
        @SerialName("ticket_coefficient") val ticketCoefficient: Float?,
        @SerialName("ticket_source") val ticketSource: String?,
        @SerialName("bonus_type") val bonusType: String?,
        @SerialName("bonus_amount") val bonusAmount: Float?,
        @SerialName("ticket_owner_id") val ticketOwnerId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name to "postbet_placement_open", category to "clickstream" and owner to "sports",
         * so callers set only the remaining fields, which all default to null. Values are passed
         * to the primary constructor by position, so reordering its parameters would silently swap
         * same-typed fields.
         */
        constructor(
            screenName: String? = null,
            ticketStake: Float? = null,
            ticketPayout: Float? = null,
            numberOfTickets: Int? = null,
            ticketId: String? = null,
            ticketType: String? = null,
            numberOfEvents: Int? = null,
            ticketStatus: String? = null,
            ticketSystemType: String? = null,
            ticketCoefficient: Float? = null,
            ticketSource: String? = null,
            bonusType: String? = null,
            bonusAmount: Float? = null,
            ticketOwnerId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            screenName,
            ticketStake,
            ticketPayout,
            numberOfTickets,
            ticketId,
            ticketType,
            numberOfEvents,
            ticketStatus,
            ticketSystemType,
            ticketCoefficient,
            ticketSource,
            bonusType,
            bonusAmount,
            ticketOwnerId,
            "postbet_placement_open",
            action,
            "clickstream",
            "sports",
            label
        )
    }

    /**
     * The SerialName on sMS keeps the JSON key as "SMS"; without it the key would be "sMS".
     * Serialization uses the primary constructor, so decoded name, action, category and owner keep
     * the values read.
     */
    @Serializable
    data class PrivacySettings(
        val activation: Boolean,
        val email: String,
        @SerialName("myMessage") val myMessage: String,
        @SerialName("SMS") val sMS: String,
        val phone: String,
        val whatsapp: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            activation: Boolean,
            email: String,
            myMessage: String,
            sMS: String,
            phone: String,
            whatsapp: String,
            label: String? = null
        ) : this(
            activation,
            email,
            myMessage,
            sMS,
            phone,
            whatsapp,
            "Privacy_Settings",
            "Activation",
            "Privacy Setting",
            "bonus_and_comms",
            label
        )
    }


    // Members of EventPayload overridden below:
    // abstract val action: String?
    // abstract val category: String?
    // abstract val label: String?
    // abstract val name: String
    // abstract val owner: String?
    /**
     * The primary constructor lists name and owner so that serialization, which uses
     * primary-constructor properties, writes and restores them. Its argument order (name after
     * userId) differs from the secondary's, so positional calls must match whichever constructor
     * they target.
     */
    @Serializable
    data class PromoHub(
        override val action: String?,
        override val label: String?,
        val promoId: String?,
        val bonusId: String?,
        val userId: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name and owner.
        constructor(
            action: String? = null,
            label: String? = null,
            promoId: String? = null,
            bonusId: String? = null,
            userId: String? = null,
            category: String? = null,
        ) : this(action, label, promoId, bonusId, userId, "Promo_Hub", category, "bonus_and_comms")
    }

    /**
     * The secondary constructor leaves only label caller-chosen. The primary takes all five in
     * name, action, category, owner, label order, for deserialization.
     */
    @Serializable
    data class RegisterAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        constructor(
            label: String? = null,
        ) : this("Register_Attempt", "Register", "Registration", "player_account_management", label)
    }


    // Registration event payloads: serializable data classes that extend EventPayload and override its
    // name, action, category, owner and label members.
    @Serializable
    data class RegisterButtonClicked(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name, category and owner so callers pass only action and label. The full primary
         * constructor is what serialization uses, so decoded values are kept even if they differ
         * from these.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            name = "Register_Button_Clicked",
            action = action,
            category = "Account",
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class RegisterNewHeader(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Unlike RegisterButtonClicked, action is also fixed here, to "Click", so only label
         * varies.
         */
        constructor(
            label: String? = null
        ) : this(
            name = "Register_new_header",
            action = "Click",
            category = "Account",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Serialization goes through the primary constructor, so the fixed name, action, category,
     * owner and label are written out and read back like any other field. Callers normally use the
     * secondary constructor and supply only eventStatus and darklyExpId.
     */
    @Serializable
    data class RegistrationContinue(
        val eventStatus: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(eventStatus: String? = null, darklyExpId: String? = null) : this(
            eventStatus,
            darklyExpId,
            "Registration_Continue",
            "Register",
            "Account",
            "player_account_management",
            "Open",
        )
    }

    /**
     * Same action, category, owner and label as RegistrationContinue. Only the name differs, and
     * there is no eventStatus.
     */
    @Serializable
    data class RegistrationDisplayOptions(
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(darklyExpId: String? = null) : this(
            darklyExpId,
            "Registration_DisplayOptions",
            "Register",
            "Account",
            "player_account_management",
            "Open",
        )
    }


    /**
     * Each nested payload hard-codes its own name, action, category and owner.
     */
    /**
     * Registration error event.
     *
     * @param errorMessage The registration error message
     * @param darklyExpId Darkly experiment ID associated with this error (optional)
     * @param label Event label (optional)
     */
    @Serializable
    data class RegistrationError(
        val errorMessage: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fills name, action, category and owner with this event's fixed values, so callers supply
         * only the error details; the full primary constructor stays in use for deserialization.
         */
        constructor(
            errorMessage: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            errorMessage,
            darklyExpId,
            "Registration_Error",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    /**
     * Registration input filled event.
     *
     * @param label Event label (optional)
     */
    @Serializable
    data class RegistrationInputFilled(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * With no arguments this builds the event with its fixed metadata and a null label; the
         * primary constructor needs all five values.
         */
        constructor(
            label: String? = null,
        ) : this(
            "Registration_Input_Filled",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    /**
     * Serialization goes through the primary constructor, so a decoded payload keeps whatever
     * name, action, category and owner it carried. Only the secondary constructor guarantees the
     * fixed values.
     */
    @Serializable
    data class RegistrationMultiStep(
        val bonusBannerShow: Boolean?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            bonusBannerShow: Boolean? = null,
            label: String? = null
        ) : this(
            bonusBannerShow,
            "Registration_MultiStep",
            "Register",
            "Registration",
            "player_account_management",
            label
        )
    }

    /**
     * Same shape as RegistrationMultiStep, but label is the only caller-supplied field.
     */
    @Serializable
    data class RegistrationOpenMyInboxAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            label: String? = null
        ) : this(
            "Registration_OpenMyInboxAttempt",
            "Register",
            "Registration",
            "player_account_management",
            label
        )
    }

        /**
         * Payload fields use snake_case keys through SerialName; the inherited fields keep their
         * property names. The primary constructor has no defaults, so decoding needs name present.
         */
        @Serializable
        data class RegistrationRequestResult(
            @SerialName("registration_result") val registrationResult: RegistrationResult?,
            @SerialName("registration_player_code") val registrationPlayerCode: String?,
            @SerialName("acquisition_params") val acquisitionParams: AcquistionParams?,
            @SerialName("registration_type") val registrationType: RegistrationType?,
            @SerialName("fail_reason") val failReason: String?,
            @SerialName("content_lander_hash") val contentLanderHash: String?,
            override val name: String,
            override val action: String?,
            override val category: String?,
            override val owner: String?,
            override val label: String?
        ) : EventPayload() {
            /**
             * Fixes name, category and owner, so every event built through this constructor
             * reports as "registration_request_result" in "clickstream" owned by
             * "player_account_management"; callers set only the remaining fields.
             */
            constructor(
                registrationResult: RegistrationResult? = null,
                registrationPlayerCode: String? = null,
                acquisitionParams: AcquistionParams? = null,
                registrationType: RegistrationType? = null,
                failReason: String? = null,
                contentLanderHash: String? = null,
                action: String? = null,
                label: String? = null
            ) : this(
                registrationResult,
                registrationPlayerCode,
                acquisitionParams,
                registrationType,
                failReason,
                contentLanderHash,
                "registration_request_result",
                action,
                "clickstream",
                "player_account_management",
                label
            )
        }

    @Serializable
    data class RegistrationSecondStepEntriesContinue(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name and owner so callers pass only action, category and label; the primary
         * constructor remains for deserialization, which takes name and owner from the payload
         * instead.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("RegistrationSecondStep_Entries_Continue", action, category, "player_account_management", label)
    }

    @Serializable
    data class RegistrationSecondStepEntriesErrors(
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed owner as the Continue event; only the name string differs.
         */
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("RegistrationSecondStep_Entries_Errors", action, category, "player_account_management", label)
    }

    /**
     * The serializer writes every primary-constructor property, so the fixed name, action,
     * category and owner go out with each payload and come back on decode.
     */
    @Serializable
    data class RegistrationSelect(
        override val label: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Both parameters default to null, so RegistrationSelect() builds an event with only the
         * fixed name, action, category and owner set. Those four can be changed only through the
         * primary constructor.
         */
        constructor(
            label: String? = null,
            darklyExpId: String? = null,
        ) : this(label, darklyExpId, "Registration_Select", "Click", "Account", "player_account_management")
    }

    @Serializable
    data class RegistrationStep1(
        val registrationMethod: String,
        val darklyExpId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * A three-argument call resolves here, since the primary needs seven. Label is last in
         * both, so positional order matches the primary's.
         */
        constructor(
            registrationMethod: String,
            darklyExpId: String,
            label: String? = null,
        ) : this(
            registrationMethod,
            darklyExpId,
            "Registration_Step1",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    @Serializable
    data class RegistrationStep3(
        val hashEmail: String,
        val email: String,
        val username: String,
        val userId: String,
        val userUuid: String,
        val registrationMethod: String,
        val firstName: String,
        val lastName: String,
        val address: String,
        val registrationCity: String,
        val registrationCounty: String,
        val bonus: String,
        val mobile: String,
        val darklyExpId: String,
        val bonusBannerShow: Boolean?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * bonusBannerShow has no default and must be passed even when null. Only label may be
         * omitted.
         */
        constructor(
            hashEmail: String,
            email: String,
            username: String,
            userId: String,
            userUuid: String,
            registrationMethod: String,
            firstName: String,
            lastName: String,
            address: String,
            registrationCity: String,
            registrationCounty: String,
            bonus: String,
            mobile: String,
            darklyExpId: String,
            bonusBannerShow: Boolean?,
            label: String? = null,
        ) : this(
            hashEmail,
            email,
            username,
            userId,
            userUuid,
            registrationMethod,
            firstName,
            lastName,
            address,
            registrationCity,
            registrationCounty,
            bonus,
            mobile,
            darklyExpId,
            bonusBannerShow,
            "Registration_Step3",
            "Register",
            "Registration",
            "player_account_management",
            label,
        )
    }

    /**
     * The primary constructor holds every field, so kotlinx.serialization writes and reads the
     * fixed values too.
     */
    @Serializable
    public data class ReopenAccountKYCAttempt(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor. It fixes name, action and owner so that only usernameHash,
         * category and label vary.
         */
        public constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            usernameHash = usernameHash,
            name = "Reopen_Account_KYC_Attempt",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    public data class ReopenAccountKYCChooseFile(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same action and owner as ReopenAccountKYCAttempt, so only name separates the
         * two events.
         */
        public constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            usernameHash = usernameHash,
            name = "Reopen_Account_KYC_Choose_File",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }


    // Analytics event payloads for reopening an account, ReopenAccountKYCClose and ReopenAccountKYCComplete. Each carries a username hash and the shared event fields, and has a secondary constructor that fills in the fixed event name, action and owner.
    /**
     * Serialization uses the primary constructor, so name, action and owner are written out as
     * ordinary fields.
     */
    @Serializable
    data class ReopenAccountKYCClose(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only category and label vary. Name, action and owner are fixed here, and an omitted
         * category or label stays null.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_KYC_Close",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

    @Serializable
    data class ReopenAccountKYCComplete(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares action and owner with ReopenAccountKYCClose; only the event name differs.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_KYC_Complete",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

    @Serializable
    data class ReopenAccountKYCFileError(
        val usernameHash: String,
        val eventStatus: String,

        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the payload fields; name, action and owner are fixed here so every
         * instance reports the same identifiers. The primary constructor keeps all five overridden
         * properties because serialization reads and writes them.
         */
        constructor(
            usernameHash: String,
            eventStatus: String,

            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash = usernameHash,
            eventStatus = eventStatus,

            name = "Reopen_Account_KYC_File_Error",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class ReopenAccountKYCIntent(
        val usernameHash: String,

        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares action "Reopen_Account" and owner with ReopenAccountKYCFileError, so only name
         * tells the two events apart.
         */
        constructor(
            usernameHash: String,

            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash = usernameHash,

            name = "Reopen_Account_KYC_Intent",
            action = "Reopen_Account",
            category = category,
            owner = "player_account_management",
            label = label
        )
    }

    @Serializable
    data class ReopenAccountKeepAccountClosed(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, action and owner, so callers pass only the hash plus optional category and
         * label; serialization still writes every primary-constructor field.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_Keep_Account_Closed",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }

    @Serializable
    data class ReopenSyvoDorAccount(
        val usernameHash: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Shares action "Reopen_Account" and the owner with ReopenAccountKeepAccountClosed; only
         * name tells the two choices apart.
         */
        constructor(
            usernameHash: String,
            category: String? = null,
            label: String? = null
        ) : this(
            usernameHash,
            "Reopen_Account_Reopen_Account",
            "Reopen_Account",
            category,
            "player_account_management",
            label
        )
    }


    // Analytics payloads for reopening an account: its start and the start of its verification,
    // each with its username hash, name, action, category, owner and label.
  /**
   * Serialization uses the primary constructor, so the fixed fields are read back as stored.
   */
  @Serializable
  public data class ReopenAccountStart(
    public val usernameHash: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action and owner; callers give only the hash, with category and label null by
     * default.
     */
    public constructor(
      usernameHash: String,
      category: String? = null,
      label: String? = null,
    ) : this(
      usernameHash,
      "Reopen_Account_Start",
      "Reopen_Account",
      category,
      "player_account_management",
      label,
    )
  }

  @Serializable
  public data class ReopenAccountStartVerification(
    public val usernameHash: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {
    /**
     * Shares action and owner with ReopenAccountStart; only the name tells the two steps apart.
     */
    public constructor(
      usernameHash: String,
      category: String? = null,
      label: String? = null,
    ) : this(
      usernameHash,
      "Reopen_Account_Start_Verification",
      "Reopen_Account",
      category,
      "player_account_management",
      label,
    )
  }

    /**
     * All five fields stay in the primary constructor so serialization covers them.
     */
    @Serializable
    data class ReopenLoginAttempt(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name, action and owner, so callers pass only category and label, both null by
         * default.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Reopen_Login_Attempt",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    @Serializable
    data class ReopenLoginOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Shares action and owner with ReopenLoginAttempt; only name differs.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            name = "Reopen_Login_Open",
            action = "Login",
            category = category,
            owner = "player_account_management",
            label = label,
        )
    }

    /**
     * The primary constructor accepts any name, action, category and owner. Only the secondary one
     * guarantees the fixed values, and a deserialized payload keeps whatever the input carried.
     */
    @Serializable
    public data class ResendActivationEmail public constructor(
        @SerialName("email")
        public val email: String,
        @SerialName("errors")
        public val errors: String,
        @SerialName("hasExpiredLink")
        public val hasExpiredLink: Boolean,
        @SerialName("name")
        public override val name: String,
        @SerialName("action")
        public override val action: String?,
        @SerialName("category")
        public override val category: String?,
        @SerialName("owner")
        public override val owner: String?,
        @SerialName("label")
        public override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category and owner.
        public constructor(
            email: String,
            errors: String,
            hasExpiredLink: Boolean,
            label: String? = null
        ) : this(
            email = email,
            errors = errors,
            hasExpiredLink = hasExpiredLink,
            name = "ResendActivationEmail",
            action = "Activate",
            category = "Registration",
            owner = "player_account_management",
            label = label
        )
    }

    /**
     * Wire keys here are snake_case, unlike ResendActivationEmail, and only the SerialName strings
     * set them, so renaming searchTerm or searchType leaves the payload unchanged. Unlike that
     * event, action is left to the caller and defaults to null.
     */
    @Serializable
    public data class SearchQuerySent public constructor(
        @SerialName("search_term")
        public val searchTerm: String,
        @SerialName("search_type")
        public val searchType: SearchType,
        @SerialName("name")
        public override val name: String,
        @SerialName("action")
        public override val action: String?,
        @SerialName("category")
        public override val category: String?,
        @SerialName("owner")
        public override val owner: String?,
        @SerialName("label")
        public override val label: String?
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        public constructor(
            searchTerm: String,
            searchType: SearchType,
            action: String? = null,
            label: String? = null
        ) : this(
            searchTerm = searchTerm,
            searchType = searchType,
            name = "search_query_sent",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label
        )
    }


    /**
     * Holds one serializable payload class per analytics event. Each class keeps the fixed name,
     * category and owner in its secondary constructor.
     */
    @Serializable
    public data class SearchResultsRefresh(
        @SerialName("search_term")
        public val searchTerm: String,
        @SerialName("results_count")
        public val resultsCount: Int,
        @SerialName("search_type")
        public val searchType: SearchType,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        public constructor(
            searchTerm: String,
            resultsCount: Int,
            searchType: SearchType,
            action: String? = null,
            label: String? = null,
        ) : this(
            searchTerm = searchTerm,
            resultsCount = resultsCount,
            searchType = searchType,
            name = "search_results_refresh",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label,
        )
    }

    /**
     * Built the same way, with name "section_viewport_visibility" and one extra key,
     * "section_name".
     */
    @Serializable
    public data class SectionViewportVisibility(
        @SerialName("section_name")
        public val sectionName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        public constructor(
            sectionName: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            sectionName = sectionName,
            name = "section_viewport_visibility",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label,
        )
    }

    @Serializable
    public data class SessionAttribution(
        @SerialName("session_attribution_type")
        val sessionAttributionType: SessionAttributionType,
        @SerialName("attribution_content")
        val attributionContent: AttributionContent,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fills name, category and owner with fixed values (category "clickstream", owner
         * "growth"), so callers can supply only the attribution fields, action and label.
         */
        public constructor(
            sessionAttributionType: SessionAttributionType,
            attributionContent: AttributionContent,
            action: String? = null,
            label: String? = null,
        ) : this(sessionAttributionType, attributionContent, "session_attribution", action, "clickstream", "growth", label)
    }

    @Serializable
    public data class SerProValidationError(
        public val errorMessage: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Unlike SessionAttribution, the action is fixed here as "Activate"; only label remains
         * optional.
         */
        public constructor(errorMessage: String, label: String? = null) :
            this(errorMessage, "SerProValidationError", "Activate", "Registration", "player_account_management", label)
    }

    @Serializable
    data class SessionEnd(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only action and label; name, category and owner are fixed here, while
         * serialization goes through the primary constructor.
         */
        constructor(
            action: String? = null,
            label: String? = null,
        ) : this("session_end", action, "clickstream", "growth", label)
    }

    /**
     * screenName is serialized under the key screen_name.
     */
    @Serializable
    data class SessionScreenVisit(
        @SerialName("screen_name") val screenName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Here screenName comes before the fixed name "session_screen_visit", following the
         * primary constructor's order.
         */
        constructor(
            screenName: String,
            action: String? = null,
            label: String? = null,
        ) : this(screenName, "session_screen_visit", action, "clickstream", "growth", label)
    }


    /**
     * Holds the analytics event payload classes, each extending EventPayload.
     */
  @Serializable
  data class SessionStart(
    val appPlatform: String,
    @SerialName("device_manufacturer")
    val deviceManufacturer: String,
    @SerialName("device_model")
    val deviceModel: String,
    @SerialName("device_os_type")
    val deviceOsType: String,
    @SerialName("device_os_version")
    val deviceOsVersion: String,
    @SerialName("device_timezone")
    val deviceTimezone: String,
    @SerialName("device_language")
    val deviceLanguage: String,
    @SerialName("device_advertising_id")
    val deviceAdvertisingId: String,
    @SerialName("app_country")
    val appCountry: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed name, action, category and owner of this event.
    constructor(
      appPlatform: String,
      deviceManufacturer: String,
      deviceModel: String,
      deviceOsType: String,
      deviceOsVersion: String,
      deviceTimezone: String,
      deviceLanguage: String,
      deviceAdvertisingId: String,
      appCountry: String,
      label: String? = null,
    ) : this(
      appPlatform,
      deviceManufacturer,
      deviceModel,
      deviceOsType,
      deviceOsVersion,
      deviceTimezone,
      deviceLanguage,
      deviceAdvertisingId,
      appCountry,
      "session_start",
      "start",
      "clickstream",
      "growth",
      label,
    )
  }

    /**
     * Decoding always goes through the primary constructor, so name, category and owner come from
     * the input and may differ from the fixed values the secondary constructor sets. With no
     * defaults there, every field must be present when decoding, even the nullable ones. Keys use
     * the snake_case names given.
     */
    @Serializable
    data class SessionType(
        @SerialName("utm_campaign") val utmCampaign: String,
        @SerialName("utm_source") val utmSource: String,
        @SerialName("utm_medium") val utmMedium: String,
        @SerialName("utm_content") val utmContent: String?,
        @SerialName("utm_term") val utmTerm: String?,
        @SerialName("af_campaign") val afCampaign: String?,
        @SerialName("af_partner_id") val afPartnerId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            utmCampaign: String,
            utmSource: String,
            utmMedium: String,
            utmContent: String? = null,
            utmTerm: String? = null,
            afCampaign: String? = null,
            afPartnerId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            utmCampaign = utmCampaign,
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmContent = utmContent,
            utmTerm = utmTerm,
            afCampaign = afCampaign,
            afPartnerId = afPartnerId,
            name = "session_type",
            action = action,
            category = "clickstream",
            owner = "growth",
            label = label
        )
    }


    /**
     * Each payload is serialized with the snake_case keys from its SerialName annotations. The name,
     * category and owner fields are written alongside the event's own fields.
     */
    /**
     * The secondary constructor is the only one that fills in the fixed values, so that is the one
     * callers need. The primary constructor accepts any name, category and owner. userId is the
     * only field that must be given.
     */
    @Serializable
    data class SessionUser(
        @SerialName("user_id")
        val userId: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            userId: String,
            action: String? = null,
            label: String? = null,
        ) : this(userId, "session_user", action, "clickstream", "growth", label)
    }

    /**
     * Every field is optional and defaults to null in the secondary constructor. That constructor
     * passes its values to the primary one by position, so a field added, removed or reordered has
     * to be changed in both argument lists.
     */
    @Serializable
    data class SocialOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("ticket_id")
        val ticketId: String?,
        @SerialName("room_id")
        val roomId: String?,
        @SerialName("league_id")
        val leagueId: String?,
        @SerialName("chat_id")
        val chatId: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("reference_user_id")
        val referenceUserId: String?,
        @SerialName("unopened_request_count")
        val unopenedRequestCount: Int?,
        @SerialName("ticket_status")
        val ticketStatus: String?,
        @SerialName("type")
        val type: String?,
        @SerialName("rank")
        val rank: Int?,
        @SerialName("league_name")
        val leagueName: String?,
        @SerialName("division_id")
        val divisionId: String?,
        @SerialName("video_id")
        val videoId: String?,
        @SerialName("community_id")
        val communityId: String?,
        @SerialName("analysis_id")
        val analysisId: String?,
        @SerialName("competition_id")
        val competitionId: String?,
        @SerialName("post_type")
        val postType: PostType?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            screenName: String? = null,
            ticketId: String? = null,
            roomId: String? = null,
            leagueId: String? = null,
            chatId: String? = null,
            matchId: String? = null,
            referenceUserId: String? = null,
            unopenedRequestCount: Int? = null,
            ticketStatus: String? = null,
            type: String? = null,
            rank: Int? = null,
            leagueName: String? = null,
            divisionId: String? = null,
            videoId: String? = null,
            communityId: String? = null,
            analysisId: String? = null,
            competitionId: String? = null,
            postType: PostType? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName, ticketId, roomId, leagueId, chatId, matchId, referenceUserId, unopenedRequestCount,
            ticketStatus, type, rank, leagueName, divisionId, videoId, communityId, analysisId, competitionId,
            postType, "social_open", action, "clickstream", "social", label,
        )
    }


    /**
     * Each nested class is a serializable analytics payload that extends EventPayload and overrides
     * its name, action, category, owner and label.
     */
    /**
     * The full primary constructor is what deserialization uses. Its properties have no defaults,
     * so kotlinx.serialization treats all five keys as required when decoding.
     */
    @kotlinx.serialization.Serializable
    data class SportEventOpened(
        @kotlinx.serialization.SerialName("name") override val name: String,
        @kotlinx.serialization.SerialName("action") override val action: String?,
        @kotlinx.serialization.SerialName("category") override val category: String?,
        @kotlinx.serialization.SerialName("owner") override val owner: String?,
        @kotlinx.serialization.SerialName("label") override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        constructor(action: String? = null, category: String? = null, label: String? = null) :
            this("sport-event-opened", action, category, "web_platform", label)
    }


    /**
     * There is no convenience constructor, so callers must pass name and owner themselves. type,
     * rank and the overridden fields have no SerialName, so their property names are used as keys.
     */
    

    /**
     * Serialization goes through the primary constructor, so name, action, category, owner and
     * label are written and read as ordinary fields. Decoded values come from the input; only the
     * two-argument constructor supplies the fixed ones.
     */
    @Serializable
    data class SportMenuClick(
        val menuType: String,
        val menuValue: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label.
        constructor(menuType: String, menuValue: String) : this(
            menuType,
            menuValue,
            "Sport_Menu_Click",
            "Click Item",
            "Interaction",
            "postbet",
            "Close",
        )
    }

    /**
     * Differs from SportMenuClick only in name and action. Category, owner and label are the same.
     */
    @Serializable
    data class SportMenuClose(
        val menuType: String,
        val menuValue: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label.
        constructor(menuType: String, menuValue: String) : this(
            menuType,
            menuValue,
            "Sport_Menu_Close",
            "Sport Menu",
            "Interaction",
            "postbet",
            "Close",
        )
    }


    // Generated analytics event payloads.
    @Suppress("TooManyFunctions")
    @Serializable
    data class StatsOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("sport_id")
        val sportId: String?,
        @SerialName("player_id")
        val playerId: String?,
        @SerialName("team_id")
        val teamId: String?,
        @SerialName("competition_id")
        val competitionId: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("category_id")
        val categoryId: String?,
        @SerialName("match_status")
        val matchStatus: String?,
        @SerialName("competition_status")
        val competitionStatus: String?,
        @SerialName("home_team_id")
        val homeTeamId: String?,
        @SerialName("away_team_id")
        val awayTeamId: String?,
        @SerialName("season_id")
        val seasonId: String?,
        @SerialName("stat_id")
        val statId: String?,
        @SerialName("filter_value")
        val filterValue: String?,
        @SerialName("lineup_state")
        val lineupState: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of the stats-open event.
        constructor(
            screenName: String? = null,
            sportId: String? = null,
            playerId: String? = null,
            teamId: String? = null,
            competitionId: String? = null,
            matchId: String? = null,
            categoryId: String? = null,
            matchStatus: String? = null,
            competitionStatus: String? = null,
            homeTeamId: String? = null,
            awayTeamId: String? = null,
            seasonId: String? = null,
            statId: String? = null,
            filterValue: String? = null,
            lineupState: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName = screenName,
            sportId = sportId,
            playerId = playerId,
            teamId = teamId,
            competitionId = competitionId,
            matchId = matchId,
            categoryId = categoryId,
            matchStatus = matchStatus,
            competitionStatus = competitionStatus,
            homeTeamId = homeTeamId,
            awayTeamId = awayTeamId,
            seasonId = seasonId,
            statId = statId,
            filterValue = filterValue,
            lineupState = lineupState,
            name = "stats_open",
            action = action,
            category = "clickstream",
            owner = "stats",
            label = label
        )
    }


    // SuperAdvantage tooltip hide and show event payloads.
    /**
     * Serialization uses the primary constructor, so the fixed strings are encoded with every
     * payload.
     */
    @Serializable
    data class SuperAdvantageHideTooltip(
        val sportId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner for this event, so callers supply only sportId
         * and an optional label, which defaults to null.
         */
        constructor(sportId: String, label: String? = null) : this(
            sportId,
            "SuperAdvantage_HideTooltip",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }

    @Serializable
    data class SuperAdvantageShowTooltip(
        val sportId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed values as the hide event except the name.
         */
        constructor(sportId: String, label: String? = null) : this(
            sportId,
            "SuperAdvantage_ShowTooltip",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }


    /**
     * The secondary constructor passes arguments by position, mostly Strings, so reordering primary
     * parameters would silently shift values without a compile error.
     */
    /**
     * SerialName fixes the payload keys, so renaming those properties keeps the output. Status and
     * the overridden fields have no SerialName, so renaming them changes their keys.
     */
    @Serializable
    data class SuperbetsJalvedorEventAdd(
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("Position") val position: Int,
        @SerialName("Location") val location: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("match_id") val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name, category and owner.
        constructor(
            pick: String,
            odd: String,
            position: Int,
            location: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            pick,
            odd,
            position,
            location,
            sportId,
            tournamentId,
            matchId,
            status,
            "Superbets_Jalvedor_Event_Add",
            action,
            "BetBuilder",
            "-",
            label,
        )
    }

    /**
     * The JSON key for position is the capitalised "Position".
     */
    @Serializable
    data class SuperbetsEvent(
        @SerialName("Position")
        val position: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("status")
        val status: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name to "Superbets_Event", category to "BetBuilder" and owner to "-", with action
         * and label defaulting to null. Deserialization still goes through the primary constructor
         * and reads every field.
         */
        constructor(
            position: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(position, sportId, tournamentId, matchId, status, "Superbets_Event", action, "BetBuilder", "-", label)
    }

    @Serializable
    data class TabTickets(
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        /**
         * Every instance built with this constructor has the same five values.
         */
        constructor() : this("Tab_Tickets", "Bottom Menu", "Interaction", "tickets", "My_Bets")
    }

  @Serializable
  public data class TestEventDoNotUse(
    public val foo: String,
    public val bar: String,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name and owner, leaving action, category and label to the caller, all null by default.
     */
    public constructor(
      foo: String,
      bar: String,
      action: String? = null,
      category: String? = null,
      label: String? = null,
    ) : this(
      foo,
      bar,
      "testEventDoNotUse",
      action,
      category,
      "growth",
      label,
    )
  }

  /**
   * Serialized output uses the capitalized keys "Status" and "Target" for status and target, while
   * every other field keeps its property name.
   */
  @Serializable
  public data class TicketDetailsClose(
    public val ticketId: String,
    public val type: String,
    @SerialName("Status")
    public val status: String,
    @SerialName("Target")
    public val target: String,
    public val darklyExpId: String?,
    public override val name: String,
    public override val action: String?,
    public override val category: String?,
    public override val owner: String?,
    public override val label: String?,
  ) : EventPayload() {
    /**
     * Fixes name, action, category and owner to constants, so callers supply only event data;
     * darklyExpId and label default to null.
     */
    public constructor(
      ticketId: String,
      type: String,
      status: String,
      target: String,
      darklyExpId: String? = null,
      label: String? = null,
    ) : this(
      ticketId,
      type,
      status,
      target,
      darklyExpId,
      "TicketDetails_Close",
      "Share",
      "PostBet",
      "postbet",
      label,
    )
  }


    /**
     * Each event here extends EventPayload and overrides its name, action, category, owner and label
     * fields.
     */
    @Serializable
    public data class TicketDetailsComments(
        @SerialName("ticketId") public val ticketId: String,
        @SerialName("type") public val type: String,
        @SerialName("Status") public val status: String,
        @SerialName("darklyExpId") public val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        public constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Comments", action, "PostBet", "postbet", label)
    }


    /**
     * Serialized keys come from each SerialName, not from property names.
     */
    /**
     * Status is serialized under the key "Status" with a capital S, unlike the other keys, so
     * renaming the property keeps the payload unchanged but editing the SerialName does not.
     */
    @Serializable
    data class TicketDetailsDelete(
        @SerialName("ticketId") val ticketId: String,
        @SerialName("type") val type: String,
        @SerialName("Status") val status: String,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Delete", action, "PostBet", "postbet", label)
    }


    /**
     * Groups event payload types as nested serializable classes.
     */
    /**
     * Status is serialized under the key "Status" and every other field under its own property
     * name, so renaming a property changes its key in the payload.
     */
    @Serializable
    data class TicketDetailsEvents(
        val ticketId: String,
        val type: String,
        @SerialName("Status")
        val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "TicketDetails_Events", action, "PostBet", "postbet", label)
    }


    /**
     * Holds the serializable analytics payloads, each supplying the name, action, category, owner and
     * label required by EventPayload.
     */
    /**
     * Status and Origin serialize under capitalized keys while the other fields keep their
     * property names, so renaming those properties leaves the sent payload unchanged.
     */
    @Serializable
    data class TicketDetailsOpen(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        @SerialName("Origin") val origin: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            origin: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, origin, darklyExpId, "TicketDetails_Open", "Open", "PostBet", "postbet", label)
    }

    /**
     * Properties serialize under their own names, except status, which is written under the key
     * "Status".
     */
    @Serializable
    data class TicketDetailsPrint(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Sets the fixed name, action, category and owner, so callers pass only ticket fields;
         * darklyExpId and label default to null.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_Print",
            action = "Share",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    /**
     * Only status is renamed, so it serializes under the key "Status"; every other field keeps its
     * property name as the key.
     */
    @Serializable
    data class TicketDetailsRecreate(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers can't change name, category or owner here: this constructor fixes them, and
         * darklyExpId, action and label default to null.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_Recreate",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    /**
     * status is serialized under the capitalized key "Status", while every other property keeps
     * its own name.
     */
    @Serializable
    data class TicketDetailsShareLink(
        val ticketId: String,
        val type: String,
        @SerialName("Status")
        val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Pins name, category and owner so callers give only ticket fields; darklyExpId, action
         * and label default to null. The primary constructor still accepts any values for these.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_ShareLink",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }


    /**
     * Groups the serializable analytics payloads. Each secondary constructor pins name, action,
     * category and owner, so callers pass only the varying fields. Status alone is serialized under
     * the explicit key "Status".
     */
    // region Ticket

    @Serializable
    data class TicketDetailsSocialShare(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Secondary constructor with fixed event metadata
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            ticketId = ticketId,
            type = type,
            status = status,
            darklyExpId = darklyExpId,
            name = "TicketDetails_SocialShare",
            action = "Share",
            category = "PostBet",
            owner = "postbet",
            label = label,
        )
    }

    // endregion


    /**
     * Each payload keeps a full primary constructor for serialization and a shorter one that fixes
     * name, category and owner, so callers can't set those.
     */
  /**
   * The status field is written under the capitalised key "Status", unlike "type", and the key
   * stays the same if the property is renamed.
   */
  @Serializable
  data class TicketDetailsUndoDelete(
    val ticketId: String,
    @SerialName("type") val type: String,
    @SerialName("Status") val status: String,
    val darklyExpId: String?,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed event name, category and owner.
    constructor(
      ticketId: String,
      type: String,
      status: String,
      darklyExpId: String? = null,
      action: String? = null,
      label: String? = null,
    ) : this(
      ticketId,
      type,
      status,
      darklyExpId,
      "TicketDetails_UndoDelete",
      action,
      "PostBet",
      "postbet",
      label,
    )
  }

  /**
   * Category "PostBet" and owner "postbet" differ only in letter case.
   */
  @Serializable
  data class TicketsOpenFilter(
    @SerialName("type") val type: String,
    val darklyExpId: String?,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed event name, category and owner.
    constructor(
      type: String,
      darklyExpId: String? = null,
      action: String? = null,
      label: String? = null,
    ) : this(
      type,
      darklyExpId,
      "Tickets_Open_Filter",
      action,
      "PostBet",
      "postbet",
      label,
    )
  }

    @Serializable
    data class Tutorial(
        val title: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Tutorial", category "Interaction" and owner "offer", so callers pass only
         * title, action and label.
         */
        constructor(
            title: String,
            action: String? = null,
            label: String? = null,
        ) : this(title, "Tutorial", action, "Interaction", "offer", label)
    }


    @Serializable
    data class TimeFilter(
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name "Time_Filter" and owner "postbet", while the caller still chooses the
         * category.
         */
        constructor(
            label: String? = null,
            action: String? = null,
            category: String? = null,
        ) : this(label, "Time_Filter", action, category, "postbet")
    }


    // Identity-verification event payloads for the finish and upload-additional taps.
    // The short constructors fill in the fixed event name, action, category, owner and label.
    /**
     * All seven properties are primary-constructor vals, so the fixed values supplied by the short
     * constructor are serialized too.
     */
    @Serializable
    data class VerifyIdentityClickedFinish(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the event name differs from the upload-additional event; the action, category,
         * owner and label match it.
         */
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ClickedFinish",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    @Serializable
    data class VerifyIdentityClickedUploadAdditional(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the name differs from the finish event; the other four fixed values match it.
         */
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ClickedUploadAdditional",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }


    /**
     * Every payload here serializes name, action, category, owner and label alongside its own fields.
     */
    // region EventPayloads

    /**
     * Verify identity event sent once registration is completed.
     *
     * event name: VerifyIdentity_CompletedRegistration
     */
    @Serializable
    public data class VerifyIdentityCompletedRegistration(
        @SerialName("darklyExpId")
        public val darklyExpId: String,
        @SerialName("kycStatus")
        public val kycStatus: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        /**
         * Callers give only the experiment id and KYC status; name, action, category, owner and
         * label are always these constants for this event.
         */
        public constructor(
            darklyExpId: String,
            kycStatus: String,
        ) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_CompletedRegistration",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Complete registration",
        )
    }

    /**
     * Player entered the verify identity flow.
     *
     * event name: VerifyIdentity_Entry
     */
    @Serializable
    public data class VerifyIdentityEntry(
        @SerialName("source")
        public val source: String,
        @SerialName("completedRegistration")
        public val completedRegistration: Boolean,
        @SerialName("darklyExpId")
        public val darklyExpId: String,
        @SerialName("kycStatus")
        public val kycStatus: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {

        /**
         * Only name and owner are fixed here; action, category and label default to null, so
         * unlike VerifyIdentityCompletedRegistration they are left out unless the caller passes
         * them. Arguments map by position onto the primary constructor, so owner must stay between
         * category and label.
         */
        public constructor(
            source: String,
            completedRegistration: Boolean,
            darklyExpId: String,
            kycStatus: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            source,
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Entry",
            action,
            category,
            "player_account_management",
            label,
        )
    }

    /**
     * Serialization writes and reads through the primary constructor, so a decoded payload keeps
     * whichever name, action, category, owner and label were encoded, not the fixed ones.
     */
    @Serializable
    data class VerifyIdentityImageUpload(
        val type: String,
        val method: String,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category, owner and label of this event.
        constructor(
            type: String,
            method: String,
            darklyExpId: String,
            kycStatus: String,
        ) : this(
            type,
            method,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ImageUpload",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    /**
     * Unlike the image-upload event, only name and owner are fixed here, so action, category and
     * label stay null unless the caller passes them. Calling the primary constructor directly can
     * also override the fixed name.
     */
    @Serializable
    data class VerifyIdentityExit(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name and owner of this event.
        constructor(
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this("VerifyIdentity_Exit", action, category, "player_account_management", label)
    }


    // Identity-verification event payloads; the short constructors fill in the default event metadata.
    /**
     * Decoding goes through the primary constructor, so a decoded event keeps whatever metadata
     * its input carried rather than these defaults.
     */
    @Serializable
    data class VerifyIdentityImageUploadSecondStepStarted(
        val type: String,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only these three values vary; the fixed metadata strings are primary-constructor
         * properties, so they are serialized with every payload.
         */
        constructor(type: String, darklyExpId: String, kycStatus: String) : this(
            type,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_ImageUploadSecondStepStarted",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    @Serializable
    data class VerifyIdentityIntro(
        val completedRegistration: Boolean,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Uses the same action, category, owner and label as the second-step event; only the name
         * differs.
         */
        constructor(completedRegistration: Boolean, darklyExpId: String, kycStatus: String) : this(
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Intro",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card",
        )
    }

    @Serializable
    data class VerifyIdentitySelectDocument(
        val type: String,
        val completedRegistration: Boolean,
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fills the five EventPayload fields with fixed values, so callers pass only event data.
         * Serialization uses the primary constructor, so all nine fields are written and read
         * back.
         */
        constructor(
            type: String,
            completedRegistration: Boolean,
            darklyExpId: String,
            kycStatus: String
        ) : this(
            type,
            completedRegistration,
            darklyExpId,
            kycStatus,
            "VerifyIdentity_SelectDocument",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }

    @Serializable
    data class VerifyIdentitySubmitted(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Shares action, category, owner and label with VerifyIdentitySelectDocument; only name
         * tells the two events apart.
         */
        constructor(
            darklyExpId: String,
            kycStatus: String
        ) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_Submitted",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }


    /**
     * Each payload here is a serializable subclass of EventPayload, with the name, action, category,
     * owner and label members it overrides.
     */
    /**
     * Status and Origin serialize under capitalized keys, and all other fields keep their property
     * names. The primary constructor's fields, including the fixed name, are what get serialized.
     */
    @Serializable
    data class VerifyTicket(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        @SerialName("Origin") val origin: String?,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner
        constructor(
            ticketId: String,
            type: String,
            status: String,
            origin: String? = null,
            darklyExpId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(ticketId, type, status, origin, darklyExpId, "VerifyTicket", action, "PostBet", "postbet", label)
    }

    /**
     * Unlike VerifyTicket, darklyExpId is required here.
     */
    @Serializable
    data class VerifyIdentityVerifiedNotification(
        val darklyExpId: String,
        val kycStatus: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category, owner and label
        constructor(darklyExpId: String, kycStatus: String) : this(
            darklyExpId,
            kycStatus,
            "VerifyIdentity_VerifiedNotification",
            "VerifyIdentity",
            "Account",
            "player_account_management",
            "Verify Id Card"
        )
    }

    @Serializable
    public data class WelmeRixBonus(
        public val bonus: String?,
        public val welcomeOfferVersion: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, category and owner so callers set only the bonus fields, action and label;
         * the primary constructor still takes every field.
         */
        public constructor(
            bonus: String? = null,
            welcomeOfferVersion: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(bonus, welcomeOfferVersion, "WelmeRix_Bonus", action, "Deposit", "bonus_and_comms", label)
    }

    @Serializable
    public data class WidgetMinimise(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Only the label varies; name, action, category and owner are fixed per event.
         */
        public constructor(label: String? = null) : this("Widget_Minimise", "Close", "PostBet", "postbet", label)
    }

    @Serializable
    data class WidgetOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers set only the label; the other four values are fixed here, yet all five fields
         * are serialized.
         */
        constructor(label: String? = null) : this("Widget_Open", "Open", "PostBet", "postbet", label)
    }

    @Serializable
    data class WidgetMultipleOpen(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Shares WidgetOpen's fixed action, category and owner; only the event name differs.
         */
        constructor(label: String? = null) : this("Widget_MultipleOpen", "Open", "PostBet", "postbet", label)
    }

    @Serializable
    data class WidgetShowTickets(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so every instance reports the same identifiers; callers
         * set only action and label, which default to null.
         */
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            name = "Widget_ShowTickets",
            action = action,
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }

    /**
     * Action is declared before name, so kotlinx.serialization encodes fields in that order,
     * unlike WidgetShowTickets.
     */
    @Serializable
    data class WidgetTicketHeader(
        override val action: String?,
        override val name: String,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        constructor(
            action: String? = null,
            label: String? = null
        ) : this(
            action = action,
            name = "WidgetTicket_Header",
            category = "PostBet",
            owner = "postbet",
            label = label
        )
    }


    /**
     * Holds the serializable analytics event payload classes.
     */
    /**
     * Serialized keys follow the property names, except status, which is written as "Status";
     * name, action, category, owner and label are serialized alongside the event fields.
     */
    @Serializable
    data class WidgetTicketRecreate(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, action, category and owner of this event.
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(ticketId, type, status, darklyExpId, "WidgetTicket_Recreate", "Copy", "PostBet", "postbet", label)
    }

    /**
     * Status is serialized under the key "Status", capitalized unlike the other fields.
     */
    @Serializable
    data class WidgetTicketShare(
        val ticketId: String,
        val type: String,
        @SerialName("Status") val status: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner; the primary constructor remains so
         * deserialization can restore them from the payload.
         */
        constructor(
            ticketId: String,
            type: String,
            status: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            ticketId,
            type,
            status,
            darklyExpId,
            "WidgetTicket_Share",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }

    @Serializable
    data class WithdrawalWithdrawIntent(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Category comes from the caller here, defaulting to null; name, action and owner stay
         * fixed.
         */
        constructor(
            category: String? = null,
            label: String? = null,
        ) : this(
            "Withdrawal_WithdrawIntent",
            "Intent",
            category,
            "wallet",
            label,
        )
    }

    /** Analytics event for a withdrawal request attempt. */
    @Serializable
    data class WithdrawalWithdrawRequest(
        val amount: String,
        val withdrawMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this constructor so name, action and owner stay fixed
         * ("Withdrawal_WithdrawRequest", "Attempt", "wallet"); the full primary constructor serves
         * serialization, which needs every field.
         */
        constructor(
            amount: String,
            withdrawMethod: String,
            category: String? = null,
            label: String? = null,
        ) : this(amount, withdrawMethod, "Withdrawal_WithdrawRequest", "Attempt", category, "wallet", label)
    }

    /** Analytics event for a failed withdrawal request. */
    @Serializable
    data class WithdrawalWithdrawRequestErrors(
        val errorMessage: String,
        val withdrawMethod: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same pattern; action "Error" and its own name separate failures from the "Attempt"
         * event, with owner also "wallet".
         */
        constructor(
            errorMessage: String,
            withdrawMethod: String,
            category: String? = null,
            label: String? = null,
        ) : this(errorMessage, withdrawMethod, "Withdrawal_WithdrawRequest_Errors", "Error", category, "wallet", label)
    }


    /**
     * Holds one payload class per event; the suppressions cover classes nothing references yet and the
     * object's size.
     */
    @Suppress("unused", "LargeClass")
    /**
     * The primary constructor lists every field, so deserialized payloads keep whatever name,
     * action and owner they carry; only the secondary constructor pins them.
     */
    @Serializable
    data class WithdrawalWithdrawRequestSuccessful(
        val amount: String,
        val withdrawMethod: String,
        val transactionId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, action and owner of this event
        constructor(
            amount: String,
            withdrawMethod: String,
            transactionId: String,
            category: String? = null,
            label: String? = null,
        ) : this(
            amount,
            withdrawMethod,
            transactionId,
            "Withdrawal_WithdrawRequest_Successful",
            "Complete",
            category,
            "wallet",
            label,
        )
    }
}
