package androidx.camera.core.impl.utils.executor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import buttonicon.DsButtonIconUiState
import com.bumptech.glide.c0
import com.norrivia.ds.component.buttonicon.DsButtonIconBackgroundType
import com.norrivia.ds.component.buttonicon.DsButtonIconSizeType
import com.norrivia.ds.component.buttonicon.DsButtonIconVariantType
import modifiers.optionalClickable
import shapes.LocalDsShapes
import theme.LocalDsColors
import theme.LocalDsDimens

/**
 * Draws an icon button whose colors, size and shape come from the design-system tokens in
 * LocalDsColors, LocalDsDimens and LocalDsShapes. Each color is chosen from the variant, the
 * background type, the selection state in uiState and isEnabled. onClick is handed to
 * optionalClickable together with the themed ripple.
 */
@Composable
fun DsButtonIcon(
    uiState: DsButtonIconUiState,
    variantType: DsButtonIconVariantType,
    sizeType: DsButtonIconSizeType,
    backgroundType: DsButtonIconBackgroundType,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // ── Ripple color ──────────────────────────────────────────────────────────
    val rippleColor =
        if (isEnabled) {
            // When enabled, the ripple depends on both the variant and the background type. In the
            // disabled branch below, the variant is ignored and only the background type decides.
            when (variantType) {
                DsButtonIconVariantType.PRIMARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.primaryElevationRipple
                    } else {
                        LocalDsColors.current.primaryColorRipple
                    }
                }

                DsButtonIconVariantType.PRIMARY_ALT -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.primaryAltElevationRipple
                    } else {
                        LocalDsColors.current.primaryAltColorRipple
                    }
                }

                DsButtonIconVariantType.SECONDARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.secondaryElevationRipple
                    } else {
                        LocalDsColors.current.secondaryColorRipple
                    }
                }

                DsButtonIconVariantType.TERTIARY -> {
                    if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                        LocalDsColors.current.tertiaryElevationRipple
                    } else {
                        LocalDsColors.current.tertiaryColorRipple
                    }
                }
            }
        } else {
            // disabled
            if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                LocalDsColors.current.disabledElevationRipple
            } else {
                LocalDsColors.current.tertiaryColorRipple
            }
        }
    // The ripple is remembered per color, so it is rebuilt only when isEnabled, variantType or
    // backgroundType changes the token.
    val ripple = rememberRipple(color = rippleColor)

    // Selection drives the content color, background and border. It does not affect the ripple.
    val isSelected = uiState.isSelected

    // ── Content color ─────────────────────────────────────────────────────────
    val contentColor =
        if (isEnabled) {
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.primaryElevationContentActive else LocalDsColors.current.primaryElevationContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.primaryAltElevationContentActive else LocalDsColors.current.primaryElevationContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryElevationContentActive else LocalDsColors.current.secondaryElevationContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryElevationContentActive else LocalDsColors.current.tertiaryElevationContentInactive
                }
                DsButtonIconBackgroundType.COLOR -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.primaryColorContentActive else LocalDsColors.current.primaryColorContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.primaryAltColorContentActive else LocalDsColors.current.primaryAltColorContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryColorContentActive else LocalDsColors.current.tertiaryColorContentInactive
                }
            }
        } else {
            // A disabled button still separates selected from unselected content, so the selection
            // stays visible while it cannot be clicked.
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.disabledPrimaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.disabledPrimaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.disabledSecondaryContentActive else LocalDsColors.current.disabledContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.disabledTertiaryContentActive else LocalDsColors.current.disabledContentInactive
                }
                DsButtonIconBackgroundType.COLOR -> when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.PRIMARY_ALT -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.SECONDARY -> if (isSelected) LocalDsColors.current.secondaryColorContentActive else LocalDsColors.current.secondaryColorContentInactive
                    DsButtonIconVariantType.TERTIARY -> if (isSelected) LocalDsColors.current.tertiaryColorContentActive else LocalDsColors.current.tertiaryColorContentInactive
                }
            }
        }

    // ── Background color ──────────────────────────────────────────────────────
    val backgroundColor =
        if (isEnabled) {
            if (isSelected) {
                when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryElevationBackgroundActive
                        } else {
                            LocalDsColors.current.primaryColorBackgroundActive
                        }
                    }
                    DsButtonIconVariantType.PRIMARY_ALT -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryAltElevationBackgroundActive
                        } else {
                            LocalDsColors.current.primaryAltColorBackgroundActive
                        }
                    }
                    DsButtonIconVariantType.SECONDARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.secondaryElevationBackgroundActive
                        } else {
                            LocalDsColors.current.secondaryColorBackgroundActive
                        }
                    }
                    // The tertiary variant never gets a fill, whether selected or not. It is drawn
                    // only by its border.
                    DsButtonIconVariantType.TERTIARY -> Color.Transparent
                }
            } else {
                when (variantType) {
                    DsButtonIconVariantType.PRIMARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.primaryColorContentInactive
                        }
                    }
                    DsButtonIconVariantType.PRIMARY_ALT -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.primaryAltElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.primaryAltColorContentInactive
                        }
                    }
                    DsButtonIconVariantType.SECONDARY -> {
                        if (backgroundType == DsButtonIconBackgroundType.ELEVATION) {
                            LocalDsColors.current.secondaryElevationBackgroundInactive
                        } else {
                            LocalDsColors.current.secondaryColorBackgroundInactive
                        }
                    }
                    DsButtonIconVariantType.TERTIARY -> Color.Transparent
                }
            }
        } else {
            // A disabled button has no fill for any variant or selection state.
            Color.Transparent
        }

    // ── Size + shape ──────────────────────────────────────────────────────────
    val iconSize =
        when (sizeType) {
            // iconSize sets both the static icon and the loading animation.
            DsButtonIconSizeType.SMALL -> LocalDsDimens.current.iconSizeSmall
            DsButtonIconSizeType.MEDIUM -> LocalDsDimens.current.iconSizeMedium
            DsButtonIconSizeType.LARGE -> LocalDsDimens.current.iconSizeLarge
        }

    val shape =
        when (sizeType) {
            // Only SMALL has its own corner shape. MEDIUM and LARGE share iconButton.
            DsButtonIconSizeType.SMALL -> LocalDsShapes.current.iconButtonSmall
            else -> LocalDsShapes.current.iconButton
        }

    // The content is centered, so the icon stays in the middle of the padded box at every size.
    val contentAlignment = Alignment.Center

    // ── Modifiers ─────────────────────────────────────────────────────────────
    val modifierWithBackground = modifier.background(backgroundColor, shape)

    // Only the tertiary variant draws a visible border.
    val borderColor =
        if (variantType == DsButtonIconVariantType.TERTIARY) {
            // For tertiary, the border carries both the background type and the selection state,
            // because its fill is always transparent.
            when (backgroundType) {
                DsButtonIconBackgroundType.ELEVATION -> {
                    if (isSelected) {
                        LocalDsColors.current.tertiaryElevationBorderActive
                    } else {
                        LocalDsColors.current.tertiaryElevationBorderInactive
                    }
                }
                DsButtonIconBackgroundType.COLOR -> {
                    if (isSelected) {
                        LocalDsColors.current.tertiaryColorBorderActive
                    } else {
                        LocalDsColors.current.tertiaryColorBorderInactive
                    }
                }
            }
        } else {
            // Every variant goes through the same border call. Non-tertiary variants pass a
            // transparent color, so only tertiary shows a 1 dp outline.
            Color.Transparent
        }

    // The order matters. The background and border are drawn with the same shape, and clip comes
    // before optionalClickable so the ripple stays inside that shape. Padding is added after the
    // clickable, so the padded area is part of the touch target.
    val modifierWithClick =
        modifierWithBackground
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .optionalClickable(onClick, ripple)

    // These values are in dp and are applied on every side. For example, a 16 dp small icon gives
    // a box of 16 + 2 × 4 = 24 dp.
    val padding =
        when (sizeType) {
            DsButtonIconSizeType.SMALL -> 4
            DsButtonIconSizeType.MEDIUM -> 6
            DsButtonIconSizeType.LARGE -> 10
        }

    // ── Render ────────────────────────────────────────────────────────────────
    Box(
        modifier = modifierWithClick.padding(padding.dp),
        contentAlignment = contentAlignment,
    ) {
        // While loading, the icon is replaced by an animation with the same tint and size. This
        // lets the button keep its dimensions and color when the state changes.
        if (uiState.isLoading) {
            TintedLottieAnimation(contentColor, iconSize)
        } else {
            painterImage(
                c0(uiState.icon),
                "",
                Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
    }
}
