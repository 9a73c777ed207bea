/*
 * Renders road-number badges and a road-name line from a free-text road reference such as "A 7".
 * parseRoadRef splits the text into type letters, number and remainder. RoadNameLine_McwmS_E shows
 * plain text when parsing fails; otherwise it lays out a row with RoadBadge followed by the
 * remainder. RoadBadge picks a BadgeStyle from the normalised country and the type letters, and
 * BadgeShape dispatches on the style's shape to a rounded badge, an interstate shield or a US
 * highway shield. Every composable builds a $dirty bit mask from changed and defaults, and stores
 * a restart object carrying its own arguments.
 */
package com.eltatec.app.ui.components;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Composer2;
import unnamed.RestartScopeLambda;
import unnamed.RoadNameLineRestartLambda;
import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.be3;
import unnamed.cd;
import unnamed.d11;
import unnamed.ei2;
import unnamed.et;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fp2;
import unnamed.fs0;
import unnamed.gp2;
import unnamed.h;
import unnamed.h60;
import unnamed.hr0;
import unnamed.i60;
import unnamed.ic2;
import unnamed.jg;
import unnamed.ly2;
import unnamed.mg;
import unnamed.mu1;
import unnamed.n33;
import unnamed.nd0;
import unnamed.o20;
import unnamed.oa;
import unnamed.ou1;
import unnamed.p53;
import unnamed.pt;
import unnamed.q20;
import unnamed.qm;
import unnamed.s11;
import unnamed.si;
import unnamed.t93;
import unnamed.u63;
import unnamed.ul0;
import unnamed.uz0;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w13;
import unnamed.wx1;
import unnamed.xd;
import unnamed.yr;
import unnamed.z62;
import unnamed.zo2;
import unnamed.zx1;

public final class RoadBadgeKt {

  /**
   * Badge colours, each built once by ei2.e from a constant long. pickStyle and the draw block
   * read them, and neutralStyle builds its own colour the same way.
   */
  private static final long AutorouteRed = ei2.e(4291559424L);
  private static final long AutorouteRedDark = ei2.e(4287299584L);
  private static final long AutobahnBlue = ei2.e(4279592384L);
  private static final long AutostradaGreen = ei2.e(4281236786L);
  private static final long StatalBlue = ei2.e(4279858898L);
  private static final long AutovBlue = ei2.e(4279060385L);
  private static final long DeptYellow = ei2.e(4294951175L);
  private static final long EuropeanGreen = ei2.e(4279983648L);
  /**
   * Built from the same long as StatalBlue, so the two yield equal values.
   */
  private static final long RingBlue = ei2.e(4279858898L);
  private static final long MunicipalGrey = ei2.e(4290624957L);
  private static final long MotorwayBlueUK = ei2.e(4278205826L);
  private static final long PrimaryGreenUK = ei2.e(4278205223L);

  /**
   * Returns null for null or n33.z0 input and for text that does not fit the pattern; otherwise
   * the type letters are upper-cased with Locale.ROOT and the remainder is post-processed.
   */
  public static final ParsedRoadRef parseRoadRef(String full) {
    if (full != null && !n33.z0(full)) {
      // Type letters, an optional dash, the number, then whatever follows.
      Pattern pattern = Pattern.compile("^\\s*([A-Z]{1,3})\\s*-?\\s*(\\d{1,4})(.*)$");
      // The matcher runs on the n33.S0 result, not the raw argument, so the ^\s* and \s* parts
      // only have to cover what that call leaves.
      String trimmed = n33.S0(full).toString();
      Matcher matcher = pattern.matcher(trimmed);
      qm match;
      // matches() needs the whole string to fit. The letter class is [A-Z], so "a7" gives null,
      // while "A 7 Hamburg" gives "A", "7" and " Hamburg". With five digits, as in "A12345",
      // \d{1,4} takes "1234" and "5" falls into the remainder group.
      if (!matcher.matches()) {
        match = null;
      } else {
        match = new qm(matcher, trimmed);
      }
      if (match != null) {
        // Groups 1 to 3 of the pattern hold the type letters, the number and the remainder, in
        // that order.
        String typeLetter = (String) ((mu1) match.x()).get(1);
        String number = (String) ((mu1) match.x()).get(2);
        // Before it is stored, the remainder goes through n33.S0, then n33.U0 with the separators
        // hyphen, en dash, em dash, comma and space, then n33.S0 again.
        String remainder = n33.S0(n33.U0(n33.S0((String) ((mu1) match.x()).get(3)).toString(), '-', '\u2013', '\u2014',
          ',', ' ')).toString();
        return new ParsedRoadRef(typeLetter.toUpperCase(Locale.ROOT), number, remainder);
      }
    }
    return null;
  }

  /**
   * Dispatches on badgeStyle.getShape() and passes each child the part of ref it needs: the
   * rounded badge gets the letters-plus-number label, and the two shields get only the number.
   */
  private static final void BadgeShape(
    BadgeStyle badgeStyle,
    ParsedRoadRef ref,
    zx1 modifier,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(153347344);

    int $dirty;
    // Each parameter owns a three-bit slot in changed and $dirty: bits 1 to 3 (mask 6 tested) for
    // badgeStyle, 4 to 6 (mask 48) for ref, and 7 to 9 (mask 384) for modifier. An unset slot is
    // filled with 4/32/256 when composerImpl.g returns true, and 2/16/128 otherwise.
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(badgeStyle) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }
    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(ref) ? 32 : 16;
    }

    // Bit 4 of defaults marks the modifier as defaulted. Its slot is then forced to 384, and wx1.a
    // replaces the argument further down.
    int modifierDefault = defaults & 4;
    if (modifierDefault != 0) {
      $dirty |= 384;
    } else if ((changed & 384) == 0) {
      $dirty |= composerImpl.g(modifier) ? 256 : 128;
    }

    zx1 resolvedModifier;
    // 0x93 keeps bit 0 and the low flag bit of each slot. With all three g checks false and bit 0
    // clear, $dirty is 2|16|128 = 146, the test is false, and the else branch calls W instead of
    // emitting content.
    if (composerImpl.T($dirty & 1, ($dirty & 0x93) != 146)) {
      resolvedModifier = modifierDefault != 0 ? wx1.a : modifier;
      // Built with w13.l from the type letters, a space and the number. Only the ROUNDED_RECT
      // branch uses it.
      String label = w13.l(ref.getTypeLetter(), " ", ref.getNumber());
      BadgeShapeKind shape = badgeStyle.getShape();
      switch (shape) {
        case ROUNDED_RECT:
          composerImpl.b0(1337916534);
          // 910 (0x38E) keeps the badgeStyle and modifier slots, which line up with the child's
          // first and third parameters. The middle slot is dropped because the child's second
          // argument is label or number, not ref.
          RoadBadgeKt.RoundedBadge(badgeStyle, label, resolvedModifier, composerImpl, $dirty & 910, 0);
          composerImpl.q(false);
          break;
        case US_INTERSTATE:
          composerImpl.b0(1337919068);
          RoadBadgeKt.InterstateBadge(badgeStyle, ref.getNumber(), resolvedModifier, composerImpl, $dirty & 910, 0);
          composerImpl.q(false);
          break;
        case US_HIGHWAY:
          composerImpl.b0(1337921691);
          RoadBadgeKt.UsHighwayBadge(badgeStyle, ref.getNumber(), resolvedModifier, composerImpl, $dirty & 910, 0);
          composerImpl.q(false);
          break;
        // A shape outside the three listed cases closes the b0 group with q(false), then calls
        // h.c() and returns. This path never reaches the update-scope step below.
        default:
          composerImpl.b0(1337914846);
          composerImpl.q(false);
          h.c();
          return;
      }
    } else {
      // The skip path reuses the incoming modifier unchanged, so the restart object gets exactly
      // what was passed in.
      composerImpl.W();
      resolvedModifier = modifier;
    }

    // Kind 3 in RoadBadgeInvoker leads back to badgeShapeRestart, which calls BadgeShape again
    // with the same style, ref, modifier, changed and defaults.
    fk2 updateScope = composerImpl.u();
    if (updateScope != null) {
      updateScope.d = new RoadBadgeInvoker(badgeStyle, ref, resolvedModifier, changed, defaults, 3);
    }
  }

  /**
   * Re-enters BadgeShape with bit 0 of changed set through fs0.C. That bit reaches T as its first
   * argument, while the composer passed in replaces the original one.
   */
  private static final fg3 BadgeShape$lambda$0(
    BadgeStyle badgeStyle,
    ParsedRoadRef ref,
    zx1 modifier,
    int changed,
    int defaults,
    i60 composer,
    int ignoredChanged
  ) {
    RoadBadgeKt.BadgeShape(badgeStyle, ref, modifier, composer, fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * Draws a shield-shaped box holding a small "US" caption stacked above the number. Its colours
   * come from the style's fg, bg and border values.
   */
  private static final void UsHighwayBadge(
    BadgeStyle badgeStyle,
    String number,
    zx1 modifier,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(-72961287);
    int $dirty;
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(badgeStyle) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }

    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(number) ? 32 : 16;
    }

    int modifierDefault = defaults & 4;
    zx1 resolvedModifier;
    if (modifierDefault != 0) {
      $dirty |= 384;
      resolvedModifier = modifier;
    } else if ((changed & 384) == 0) {
      resolvedModifier = modifier;
      $dirty |= composerImpl.g(modifier) ? 256 : 128;
    } else {
      resolvedModifier = modifier;
    }

    if (composerImpl.T($dirty & 0x1, ($dirty & 0x93) != 0x92)) {
      wx1 companion = wx1.a;
      if (modifierDefault != 0) {
        resolvedModifier = companion;
      }

      // The modifier chain applies ly2.i with 26 and ly2.s with 32, then z62.f and ou1.h with the
      // style background, then et.e with a 1.5 border in the border colour, and finally xd.G with
      // 6 and 2. The same zo2.b(8, 8, 4, 4) value goes to both z62.f and et.e, so both use one
      // shape.
      zx1 shieldModifier = xd.G(
        et.e(
          ou1.h(
            z62.f(
              ly2.s(ly2.i(resolvedModifier, 26.0F), 32.0F, 0.0F, 2),
              zo2.b(8.0F, 8.0F, 4.0F, 4.0F)
            ),
            badgeStyle.getBg_0d7_KjU(), nd0.g
          ),
          1.5F, badgeStyle.getBorder_0d7_KjU(), zo2.b(8.0F, 8.0F, 4.0F, 4.0F)
        ),
        6.0F, 2.0F
      );

      // The outer box node starts here. The policy, local map, compound key and materialised
      // modifier must be computed before f0 opens the node, because the be3 calls below write them
      // into it.
      vu1 boxPolicy = pt.d(oa.j, false);
      int compoundKey = Long.hashCode(composerImpl.T);
      ic2 localMap = composerImpl.m();
      zx1 materializedModifier = ei2.E(composerImpl, shieldModifier);

      v60 nodeFactory = a60.b;
      // composerImpl.S chooses between l(nodeFactory) and o0(). Either way, the same be3 setters
      // run afterwards.
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      si setMeasurePolicy = a60.f;
      be3.f(composerImpl, setMeasurePolicy, boxPolicy);
      si setLocalMap = a60.e;
      be3.f(composerImpl, setLocalMap, localMap);
      si setCompoundKey = a60.g;
      be3.f(composerImpl, setCompoundKey, compoundKey);
      cd nodeUpdate = a60.h;
      be3.e(composerImpl, nodeUpdate);
      si setModifier = a60.d;
      be3.f(composerImpl, setModifier, materializedModifier);

      // An inner column node is nested in the box. It uses the plain companion modifier, so the
      // outer chain alone decides size and shape.
      yr alignment = oa.s;
      q20 columnPolicy = o20.a(fd1.e, alignment, composerImpl, 48);
      int columnKey = Long.hashCode(composerImpl.T);
      ic2 columnLocalMap = composerImpl.m();
      zx1 columnModifier = ei2.E(composerImpl, companion);
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      be3.f(composerImpl, setMeasurePolicy, columnPolicy);
      be3.f(composerImpl, setLocalMap, columnLocalMap);
      // w13.r receives the column key, the compound-key setter and nodeUpdate. These are the
      // inputs the outer box passes to be3.f and be3.e separately.
      w13.r(columnKey, composerImpl, setCompoundKey, composerImpl, nodeUpdate);
      be3.f(composerImpl, setModifier, columnModifier);

      long textColor = badgeStyle.getFg_0d7_KjU();
      long captionSize = hr0.B(7);
      az0 textWeight = az0.k;
      s11 fontFamily = p53.b;
      // The caption uses size hr0.B(7) and the number uses hr0.B(12). Both use weight az0.k and
      // family p53.b, and both pass 1 in the same slot.
      t93.b("US", null, textColor, captionSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null,
        composerImpl, 1597446, 24576, 245546);
      // $dirty >> 3 & 0xe moves the number's slot (bits 4 to 6) down to bits 1 to 3, the
      // first-parameter slot of t93.b where the number now sits.
      t93.b(number, null, badgeStyle.getFg_0d7_KjU(), hr0.B(12), null, textWeight, fontFamily, 0L, null, null, 0L, 0,
        false, 1, 0, null, composerImpl, $dirty >> 3 & 0xe | 0x186000, 24576, 245546);
      // Two closes balance the two f0 calls, column first and then box. Dropping either would
      // leave a node open.
      composerImpl.q(true);
      composerImpl.q(true);
    } else {
      composerImpl.W();
    }

    fk2 updateScope = composerImpl.u();
    if (updateScope != null) {
      updateScope.d = new RoadBadgeInvoker(badgeStyle, number, resolvedModifier, changed, defaults, 2);
    }
  }

  private static final fg3 UsHighwayBadge$lambda$1(
    BadgeStyle badgeStyle,
    String s,
    zx1 modifier,
    int changed,
    int defaults,
    i60 composer,
    int ignoredChanged
  ) {
    RoadBadgeKt.UsHighwayBadge(badgeStyle, s, modifier, composer, fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * Draws the shield itself in a draw block, then stacks an "INTERSTATE" caption above the number.
   * Both texts are in b20.c, regardless of the style's fg.
   */
  private static final void InterstateBadge(
    BadgeStyle badgeStyle,
    String number,
    zx1 modifier,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(199253367);
    int $dirty;
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(badgeStyle) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }

    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(number) ? 32 : 16;
    }

    int modifierDefault = defaults & 4;
    zx1 resolvedModifier;
    if (modifierDefault != 0) {
      $dirty |= 384;
      resolvedModifier = modifier;
    } else if ((changed & 384) == 0) {
      resolvedModifier = modifier;
      $dirty |= composerImpl.g(modifier) ? 256 : 128;
    } else {
      resolvedModifier = modifier;
    }

    if (composerImpl.T($dirty & 0x1, ($dirty & 0x93) != 0x92)) {
      wx1 companion = wx1.a;
      if (modifierDefault != 0) {
        resolvedModifier = companion;
      }

      // Unlike the other badges, no background, clip or border is applied here. All fill comes
      // from drawInterstateShield.
      zx1 shieldModifier = ly2.s(ly2.i(resolvedModifier, 26.0F), 36.0F, 0.0F, 2);
      vu1 boxPolicy = pt.d(oa.j, false);
      int compoundKey = Long.hashCode(composerImpl.T);
      ic2 localMap = composerImpl.m();
      zx1 materializedModifier = ei2.E(composerImpl, shieldModifier);

      v60 nodeFactory = a60.b;
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      si setMeasurePolicy = a60.f;
      be3.f(composerImpl, setMeasurePolicy, boxPolicy);
      si setLocalMap = a60.e;
      be3.f(composerImpl, setLocalMap, localMap);
      si setCompoundKey = a60.g;
      be3.f(composerImpl, setCompoundKey, compoundKey);
      cd nodeUpdate = a60.h;
      be3.e(composerImpl, nodeUpdate);
      si setModifier = a60.d;
      be3.f(composerImpl, setModifier, materializedModifier);

      zx1 canvasModifier = oa.y.h();
      // The badgeStyle slot reads 4 only when composerImpl.g reported the style as changed. A
      // stale block would keep painting the old style's background, since the lambda captures
      // badgeStyle.
      boolean styleChanged = ($dirty & 0xe) == 4;
      // The draw block is remembered and only rebuilt when the style changes.
      Object drawBlock = composerImpl.Q();
      // h60.a is the value Q returns when nothing is stored yet. Either condition creates a fresh
      // block and stores it with l0.
      if (styleChanged || drawBlock == h60.a) {
        drawBlock = (uz0) drawScope -> drawInterstateShield(badgeStyle, (ul0) drawScope);
        composerImpl.l0(drawBlock);
      }
      // The draw block is emitted first inside the box, before the text column, so the column's
      // texts come after it.
      xd.b(0, composerImpl, (uz0) drawBlock, canvasModifier);

      yr alignment = oa.s;
      q20 columnPolicy = o20.a(fd1.e, alignment, composerImpl, 48);
      int columnKey = Long.hashCode(composerImpl.T);
      ic2 columnLocalMap = composerImpl.m();
      zx1 columnModifier = ei2.E(composerImpl, companion);
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      be3.f(composerImpl, setMeasurePolicy, columnPolicy);
      be3.f(composerImpl, setLocalMap, columnLocalMap);
      w13.r(columnKey, composerImpl, setCompoundKey, composerImpl, nodeUpdate);
      be3.f(composerImpl, setModifier, columnModifier);

      // The number uses hr0.B(13) and the caption hr0.B(5).
      long textColor = b20.c;
      long captionSize = hr0.B(5);
      az0 textWeight = az0.k;
      s11 fontFamily = p53.b;
      t93.b("INTERSTATE", null, textColor, captionSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0,
        null, composerImpl, 1597830, 24576, 245546);
      t93.b(number, null, textColor, hr0.B(13), null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null,
        composerImpl, $dirty >> 3 & 0xe | 0x186180, 24576, 245546);
      composerImpl.q(true);
      composerImpl.q(true);
    } else {
      composerImpl.W();
    }

    fk2 updateScope = composerImpl.u();
    if (updateScope != null) {
      updateScope.d = new RoadBadgeInvoker(badgeStyle, number, resolvedModifier, changed, defaults, 0);
    }
  }

  /**
   * The block reads its drawing size from drawScope.d(), paints a band across the top in
   * AutorouteRed, then fills a trapezoid below it with the style's background.
   */
  private static final fg3 InterstateBadge$lambda$0$0$0(BadgeStyle badgeStyle, ul0 drawScope) {
    // d() packs two float bit patterns into a long: width in the high 32 bits and height in the
    // low 32.
    float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
    float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));
    // For a 36 by 26 area, the band is 7.8 high, and the path runs (0, 7.8), (36, 7.8), (28.8,
    // 26), (7.2, 26) before c() closes it.
    float bandHeight = 0.3F * height;
    // Top band, then a tapering shield body below it.
    ul0.l0(drawScope, AutorouteRed,
      (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
      (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(bandHeight), 0.0F,
      null, 120);
    // The path narrows from full width at the band's lower edge to the 0.2 to 0.8 width span at
    // the bottom.
    jg shieldPath = mg.a();
    shieldPath.g(0.0F, bandHeight);
    shieldPath.f(width, bandHeight);
    shieldPath.f(0.8F * width, height);
    shieldPath.f(width * 0.2F, height);
    shieldPath.c();
    ul0.N(drawScope, shieldPath, badgeStyle.getBg_0d7_KjU(), null, 60);
    return fg3.a;
  }

  private static final fg3 InterstateBadge$lambda$1(
    BadgeStyle badgeStyle,
    String s,
    zx1 modifier,
    int changed,
    int defaults,
    i60 composer,
    int ignoredChanged
  ) {
    RoadBadgeKt.InterstateBadge(badgeStyle, s, modifier, composer, fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * Shows the label in a rounded box. The second parameter holds the combined letters-and-number
   * label from BadgeShape, not the bare number.
   */
  private static final void RoundedBadge(
    BadgeStyle badgeStyle,
    String number,
    zx1 modifier,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(-1027322085);
    int $dirty;
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(badgeStyle) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }

    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(number) ? 32 : 16;
    }

    int modifierDefault = defaults & 4;
    zx1 resolvedModifier;
    if (modifierDefault != 0) {
      $dirty |= 384;
      resolvedModifier = modifier;
    } else if ((changed & 384) == 0) {
      resolvedModifier = modifier;
      $dirty |= composerImpl.g(modifier) ? 256 : 128;
    } else {
      resolvedModifier = modifier;
    }

    if (composerImpl.T($dirty & 1, ($dirty & 0x93) != 146)) {
      if (modifierDefault != 0) {
        resolvedModifier = wx1.a;
      }

      // The same zo2.a(4.0F) value goes to z62.f here and to et.e below. ly2.i takes 22, lower
      // than the 26 given to the shields.
      zx1 backgroundModifier = ou1.h(
        z62.f(
          ly2.s(ly2.i(resolvedModifier, 22.0F), 32.0F, 0.0F, 2),
          zo2.a(4.0F)
        ),
        badgeStyle.getBg_0d7_KjU(), nd0.g
      );

      // The border is drawn only when the style has one.
      zx1 paddedModifier = xd.H(
        !b20.c(badgeStyle.getBorder_0d7_KjU(), b20.g)
          ? et.e(backgroundModifier, 1.5F, badgeStyle.getBorder_0d7_KjU(), zo2.a(4.0F))
          : backgroundModifier,
        6.0F, 0.0F, 2
      );

      vu1 boxPolicy = pt.d(oa.j, false);
      int compoundKey = Long.hashCode(composerImpl.T);
      ic2 localMap = composerImpl.m();
      zx1 materializedModifier = ei2.E(composerImpl, paddedModifier);

      v60 nodeFactory = a60.b;
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      be3.f(composerImpl, a60.f, boxPolicy);
      be3.f(composerImpl, a60.e, localMap);
      be3.f(composerImpl, a60.g, compoundKey);
      be3.e(composerImpl, a60.h);
      be3.f(composerImpl, a60.d, materializedModifier);
      // The label is drawn at hr0.B(13) in the style's fg colour. Its $dirty slot is shifted down
      // by three to match the first parameter of t93.b.
      t93.b(
        number, null, badgeStyle.getFg_0d7_KjU(), hr0.B(13), null, az0.k, p53.b, 0L, null, null, 0L, 0, false, 1, 0,
        null, composerImpl, $dirty >> 3 & 0xe | 0x186000, 24576, 245546
      );

      composerImpl.q(true);

    } else {
      composerImpl.W();
    }

    fk2 updateScope = composerImpl.u();
    if (updateScope != null) {
      updateScope.d = new RoadBadgeInvoker(badgeStyle, number, resolvedModifier, changed, defaults, 1);
    }
  }

  private static final fg3 RoundedBadge$lambda$2(
    BadgeStyle badgeStyle,
    String s,
    zx1 modifier,
    int changed,
    int defaults,
    i60 composer,
    int ignoredChanged
  ) {
    RoadBadgeKt.RoundedBadge(badgeStyle, s, modifier, composer, fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * The public entry point for a single badge: the country text is normalised, a style is picked,
   * and the rest is delegated to BadgeShape.
   */
  public static final void RoadBadge(
    ParsedRoadRef ref,
    String countryCode,
    zx1 modifier,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(1580736318);

    int $dirty;
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(ref) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }

    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(countryCode) ? 32 : 16;
    }

    int modifierDefault = defaults & 4;
    if (modifierDefault != 0) {
      $dirty |= 384;
    } else if ((changed & 384) == 0) {
      $dirty |= composerImpl.g(modifier) ? 256 : 128;
    }

    zx1 resolvedModifier;
    if (composerImpl.T($dirty & 1, ($dirty & 0x93) != 146)) {
      if (modifierDefault != 0) {
        resolvedModifier = wx1.a;
      } else {
        resolvedModifier = modifier;
      }

      // The style slot is left at zero because pickStyle builds a new value on every run. ref's
      // slot is shifted from bits 1 to 3 up to bits 4 to 6, its position in BadgeShape, and the
      // modifier slot is kept as is. defaults is 0 because resolvedModifier is already settled.
      BadgeShape(
        RoadBadgeKt.pickStyle(RoadBadgeKt.normaliseCountry(countryCode), ref),
        ref, resolvedModifier, composerImpl, $dirty & 0x380 | $dirty << 3 & 0x70, 0
      );

    } else {
      composerImpl.W();
      resolvedModifier = modifier;
    }

    fk2 updateScope = composerImpl.u();
    if (updateScope != null) {
      // Unlike the other composables here, RoadBadge stores a RestartScopeLambda with kind 8
      // rather than a RoadBadgeInvoker.
      updateScope.d = new RestartScopeLambda(ref, countryCode, resolvedModifier, changed, defaults, 8);
    }

  }

  private static final fg3 RoadBadge$lambda$0(
    ParsedRoadRef ref,
    String s,
    zx1 modifier,
    int changed,
    int defaults,
    i60 composer,
    int ignoredChanged
  ) {
    RoadBadgeKt.RoadBadge(ref, s, modifier, composer, fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * Expects a code already passed through normaliseCountry. Unknown countries and unknown letters
   * fall back to neutralStyle, except in "US", where any other letters get a plain style.
   */
  private static final BadgeStyle pickStyle(String countryCode, ParsedRoadRef ref) {
    String typeLetter = ref.getTypeLetter();
    // "Germany" with "A 7" becomes "DE" and "A", giving AutobahnBlue with b20.c. The same input
    // under "GB" gives PrimaryGreenUK with b20.f.
    switch (countryCode) {
      case "AT":
      case "DE":
        return switch (typeLetter) {
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          case "B", "K", "L" ->
            new BadgeStyle(RoadBadgeKt.DeptYellow, b20.b, 0L, null, false, null, 60, null);
          case "A" ->
            new BadgeStyle(RoadBadgeKt.AutobahnBlue, b20.c, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      case "GB":
        return switch (typeLetter) {
          case "A" ->
            new BadgeStyle(RoadBadgeKt.PrimaryGreenUK, b20.f, 0L, null, false, null, 60, null);
          case "M" ->
            new BadgeStyle(RoadBadgeKt.MotorwayBlueUK, b20.c, 0L, null, false, null, 60, null);
          case "B" ->
            new BadgeStyle(b20.c, b20.b, b20.b, null, false, null, 56, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      // Each of these two-letter keys is matched against the parsed type letters. "TCH" fits
      // because the parser accepts up to three letters.
      case "CA":
        return switch (typeLetter) {
          case "NL",
                "PE",
                "NS",
                "NB",
                "QC",
                "ON",
                "MB",
                "SK",
                "AB",
                "BC",
                "YT",
                "NT",
                "NU" ->
            new BadgeStyle(b20.c, b20.b, b20.b, null, false, null, 56, null);
          case "TCH" ->
            new BadgeStyle(RoadBadgeKt.AutostradaGreen, b20.c, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      // "SS" resolves to the same colours as the "SP", "RA", "SR" and "T" group.
      case "IT":
        return switch (typeLetter) {
          case "SP",
                "RA",
                "SR",
                "T" ->
            new BadgeStyle(RoadBadgeKt.StatalBlue, b20.c, 0L, null, false, null, 60, null);
          case "SS" ->
            new BadgeStyle(RoadBadgeKt.StatalBlue, b20.c, 0L, null, false, null, 60, null);
          case "A" ->
            new BadgeStyle(RoadBadgeKt.AutostradaGreen, b20.c, 0L, null, false, null, 60, null);
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      case "NL":
        return switch (typeLetter) {
          case "N" ->
            new BadgeStyle(RoadBadgeKt.DeptYellow, b20.b, 0L, null, false, null, 60, null);
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          case "A" ->
            new BadgeStyle(RoadBadgeKt.AutorouteRed, b20.c, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      case "PL":
        return switch (typeLetter) {
          case "S" ->
            new BadgeStyle(RoadBadgeKt.AutorouteRed, b20.c, 0L, null, false, null, 60, null);
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          case "A" ->
            new BadgeStyle(RoadBadgeKt.AutorouteRed, b20.c, 0L, null, false, null, 60, null);
          case "DW", "DK" ->
            new BadgeStyle(RoadBadgeKt.DeptYellow, b20.b, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      case "LU":
      case "BE":
      case "FR":
      case "CH":
        return switch (typeLetter) {
          case "A" ->
            new BadgeStyle(RoadBadgeKt.AutorouteRed, b20.c, 0L, null, false, null, 60, null);
          case "N" ->
            new BadgeStyle(RoadBadgeKt.AutorouteRed, b20.c, 0L, null, false, null, 60, null);
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          case "M", "C" ->
            new BadgeStyle(RoadBadgeKt.MunicipalGrey, b20.b, 0L, null, false, null, 60, null);
          case "D" ->
            new BadgeStyle(RoadBadgeKt.DeptYellow, b20.b, 0L, null, false, null, 60, null);
          case "R" ->
            new BadgeStyle(RoadBadgeKt.RingBlue, b20.c, 0L, null, false, null, 60, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      // Only "I" and "US" set a shape: US_INTERSTATE and US_HIGHWAY. The interstate style reuses
      // MotorwayBlueUK. Every other letter stays in the plain black-on-white-style group built
      // from b20.c and b20.b.
      case "US":
        return typeLetter.equals("I") ? new BadgeStyle(RoadBadgeKt.MotorwayBlueUK, b20.c, 0L,
          BadgeShapeKind.US_INTERSTATE, true, "INTERSTATE", 4, null) : typeLetter.equals("US")
          ? new BadgeStyle(b20.c, b20.b, b20.b, BadgeShapeKind.US_HIGHWAY, false, null, 48, null)
          : new BadgeStyle(b20.c, b20.b, b20.b, null, false, null, 56, null);

      case "ES":
      case "PT":
        return switch (typeLetter) {
          case "E" ->
            new BadgeStyle(RoadBadgeKt.EuropeanGreen, b20.c, 0L, null, false, null, 60, null);
          case "A", "AP" ->
            new BadgeStyle(RoadBadgeKt.AutovBlue, b20.c, 0L, null, false, null, 60, null);
          case "N" ->
            new BadgeStyle(b20.c, RoadBadgeKt.AutorouteRed, RoadBadgeKt.AutorouteRed, null, false, null, 56, null);
          default ->
            RoadBadgeKt.neutralStyle();
        };

      // The empty string that normaliseCountry returns for null or blank input lands here.
      default:
        return RoadBadgeKt.neutralStyle();
    }
  }

  /**
   * Maps English names, local names and codes onto the two-letter keys that pickStyle switches on.
   * Null or blank input returns "".
   */
  private static final String normaliseCountry(String raw) {
    if (raw != null) {
      if (!n33.z0(raw)) {
        // Upper-casing with Locale.ROOT lets "españa" and "Österreich" match "ESPAÑA" and
        // "ÖSTERREICH".
        String upper = n33.S0(raw).toString().toUpperCase(Locale.ROOT);
        return switch (upper) {
          case "DE", "DEUTSCHLAND", "GERMANY" ->
            "DE";
          case "GB", "UK", "UNITED KINGDOM", "GREAT BRITAIN", "ENGLAND" ->
            "GB";
          case "US", "USA", "UNITED STATES" ->
            "US";
          case "FR", "FRANCE" ->
            "FR";
          case "IT", "ITALIA", "ITALY" ->
            "IT";
          case "ES", "ESPAÑA", "SPAIN" ->
            "ES";
          case "AT", "ÖSTERREICH", "AUSTRIA" ->
            "AT";
          case "CH", "SCHWEIZ", "SUISSE", "SVIZZERA", "SWITZERLAND" ->
            "CH";
          case "NL", "NEDERLAND", "NETHERLANDS" ->
            "NL";
          case "PL", "POLSKA", "POLAND" ->
            "PL";
          case "BE", "BELGIQUE", "BELGIE", "BELGIUM" ->
            "BE";
          case "CA", "CANADA" ->
            "CA";
          case "PT", "PORTUGAL" ->
            "PT";
          // Any other value goes through n33.Q0(2, upper). If the result matches no pickStyle key,
          // the badge is neutral.
          default -> n33.Q0(2, upper);
        };

      }
    }
    return "";
  }

  /**
   * A new style is built on each call from ei2.e and b20.c. No shape is set, so BadgeShape takes
   * its default path for this style.
   */
  private static final BadgeStyle neutralStyle() {
    return new BadgeStyle(
      ei2.e(4282735204L),
      b20.c,
      0L, null, false, null,
      60, null
    );
  }

  /**
   * Shows a road name. A parseable reference becomes a badge plus the remainder, unparseable text
   * is shown plain, and blank text produces nothing.
   */
  public static final void RoadNameLine_McwmS_E(
    final String text,
    final String subtitle,
    final long subtitleColor,
    zx1 modifier,
    long lineColor,
    final az0 fontWeight,
    int lines,
    i60 composer,
    int changed,
    int defaults
  ) {
    d11 composerImpl = (d11) composer;
    composerImpl.d0(384646015);
    int $dirty;
    if ((changed & 6) == 0) {
      $dirty = (composerImpl.g(text) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }
    if ((changed & 48) == 0) {
      $dirty |= composerImpl.g(subtitle) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      $dirty |= composerImpl.f(subtitleColor) ? 256 : 128;
    }

    // In defaults, bits 8, 16, 32 and 64 mark modifier, lineColor, fontWeight and lines as
    // defaulted. Their $dirty slots sit at masks 3072, 24576, 196608 and 1572864.
    int modifierDefault = defaults & 8;
    zx1 resolvedModifier;
    if (modifierDefault != 0) {
      $dirty |= 3072;
      resolvedModifier = modifier;
    } else if ((changed & 3072) == 0) {
      resolvedModifier = modifier;
      $dirty |= composerImpl.g(modifier) ? 2048 : 1024;
    } else {
      resolvedModifier = modifier;
    }

    int lineColorDefault = defaults & 16;
    if (lineColorDefault != 0) {
      $dirty |= 24576;
    } else if ((changed & 24576) == 0) {
      $dirty |= composerImpl.f(lineColor) ? 16384 : 8192;
    }

    int fontWeightDefault = defaults & 32;
    az0 resolvedFontWeight;
    if (fontWeightDefault != 0) {
      $dirty |= 196608;
      resolvedFontWeight = fontWeight;
    } else if ((changed & 196608) == 0) {
      resolvedFontWeight = fontWeight;
      $dirty |= composerImpl.g(fontWeight) ? 131072 : 65536;
    } else {
      resolvedFontWeight = fontWeight;
    }

    int linesDefault = defaults & 64;
    if (linesDefault != 0) {
      $dirty |= 1572864;
    } else if ((changed & 1572864) == 0) {
      $dirty |= composerImpl.e(lines) ? 1048576 : 524288;
    }

    fk2 updateScope;
    RoadNameLineRestartLambda restartBlock;
    // 599186 is the sum of the seven "unchanged" flags (2 + 16 + 128 + 1024 + 8192 + 65536 +
    // 524288). The test fails only when every parameter reports unchanged and bit 0 is clear.
    if (composerImpl.T($dirty & 1, ($dirty & 599187) != 599186)) {
      wx1 companion = wx1.a;
      if (modifierDefault != 0) {
        resolvedModifier = companion;
      }

      if (lineColorDefault != 0) {
        // The default lineColor is hr0.B(16). lineColor takes the same t93.b argument position
        // where the badges pass hr0.B sizes.
        lineColor = hr0.B(16);
      }

      if (fontWeightDefault != 0) {
        resolvedFontWeight = az0.i;
      }

      if (linesDefault != 0) {
        lines = 2;
      }

      // Blank or null text stores the restart object and returns before any group or node is
      // opened, so nothing is emitted.
      if (text == null || n33.z0(text)) {
        updateScope = composerImpl.u();
        if (updateScope != null) {
          restartBlock = new RoadNameLineRestartLambda(text, subtitle, subtitleColor, resolvedModifier, lineColor,
            resolvedFontWeight, lines, changed, defaults, 0);
          updateScope.d = restartBlock;
          return;
        }
        return;
      }

      // Parsing runs again on every pass through this branch. A null result takes the plain-text
      // path, inside its own b0/q(false) group.
      ParsedRoadRef ref = RoadBadgeKt.parseRoadRef(text);
      if (ref == null) {
        // No recognisable road number: show the plain name.
        composerImpl.b0(17053032);
        u63 textAlign = new u63(3);
        // Shifting right by 6 moves the modifier slot (bits 10 to 12) onto bits 4 to 6, the t93.b
        // modifier position. The text slot keeps bits 1 to 3.
        int shiftedDirty = $dirty >> 6;
        t93.b(
          text, resolvedModifier, subtitleColor, lineColor, null, resolvedFontWeight, null, 0L, null, textAlign, 0L, 0,
          false, lines, 0, null, composerImpl,
          $dirty & 0xe | shiftedDirty & 0x70 | $dirty & 0x380 | $dirty & 0xe000 | $dirty << 3 & 0x380000,
          shiftedDirty & 0xe000, 244648
        );
        composerImpl.q(false);
        updateScope = composerImpl.u();
        if (updateScope != null) {
          restartBlock = new RoadNameLineRestartLambda(text, subtitle, subtitleColor, resolvedModifier, lineColor,
            resolvedFontWeight, lines, changed, defaults, 1);
          updateScope.d = restartBlock;
          return;
        }
        return;
      }

      // The badge path opens and closes an empty group with a different key than the plain path,
      // so the two branches stay distinct.
      composerImpl.b0(17355747);
      composerImpl.q(false);

      // The row node carries resolvedModifier, so the caller's modifier applies to the whole
      // badge-plus-remainder row.
      gp2 rowPolicy = fp2.a(fd1.f, oa.p, composerImpl, 54);
      int compoundKey = Long.hashCode(composerImpl.T);
      ic2 localMap = composerImpl.m();
      zx1 materializedModifier = ei2.E(composerImpl, resolvedModifier);

      v60 nodeFactory = a60.b;
      composerImpl.f0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.o0();
      }

      be3.f(composerImpl, a60.f, rowPolicy);
      be3.f(composerImpl, a60.e, localMap);
      be3.f(composerImpl, a60.g, compoundKey);
      be3.e(composerImpl, a60.h);
      be3.f(composerImpl, a60.d, materializedModifier);
      // subtitle becomes RoadBadge's country code, so the badge style depends on it. $dirty & 0x70
      // hands over subtitle's slot, which is also RoadBadge's second slot, and defaults 4 makes
      // RoadBadge use wx1.a in place of the null modifier.
      RoadBadgeKt.RoadBadge(
        ref, subtitle, null, composerImpl, $dirty & 0x70, 4
      );

      // Only a remainder that n33.z0 rejects gets a text, offset from the badge by xd.J with 8.0F.
      // Each branch closes its own b0 group.
      if (!n33.z0(ref.getRemainder())) {
        composerImpl.b0(-1907921299);
        t93.b(
          ref.getRemainder(), xd.J(companion, 8.0F, 0.0F, 0.0F, 0.0F, 14), subtitleColor, lineColor, null,
          resolvedFontWeight, null, 0L, null, new u63(3), 0L, 0, false, lines, 0, null, composerImpl,
          $dirty & 0x380 | 0x30 | $dirty & 0xe000 | 0x380000 & $dirty << 3, $dirty >> 6 & 0xe000, 244648
        );

        composerImpl.q(false);

      } else {
        composerImpl.b0(-1907578873);
        composerImpl.q(false);
      }

      // This closes the row node opened by f0 above.
      composerImpl.q(true);

    } else {
      composerImpl.W();
    }
    // Both a full pass and a skipped pass end here. Only the blank-text and plain-text passes
    // return earlier, each after storing its own restart object.
    updateScope = composerImpl.u();
    if (updateScope == null) {
      return;
    }
    restartBlock = new RoadNameLineRestartLambda(text, subtitle, subtitleColor, resolvedModifier, lineColor,
      resolvedFontWeight, lines, changed, defaults, 2);
    updateScope.d = restartBlock;
  }

  /**
   * All three restart lambdas make the same call with changed | 1. They differ only in which
   * restart object references them.
   */
  private static final fg3 RoadNameLine_McwmS_E$lambda$0(String text, String subtitle, long subtitleColor,
      zx1 modifier, long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer,
      int ignoredChanged) {
    RoadNameLine_McwmS_E(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, composer,
      fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  private static final fg3 RoadNameLine_McwmS_E$lambda$1(String text, String subtitle, long subtitleColor,
      zx1 modifier, long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer,
      int ignoredChanged) {
    RoadNameLine_McwmS_E(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, composer,
      fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  private static final fg3 RoadNameLine_McwmS_E$lambda$3(String text, String subtitle, long subtitleColor,
      zx1 modifier, long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer,
      int ignoredChanged) {
    RoadNameLine_McwmS_E(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, composer,
      fs0.C(changed | 1), defaults);
    return fg3.a;
  }

  /**
   * Public forwarders give restart objects access to the private lambdas. Each one passes its
   * arguments through in order.
   */
  public static fg3 roadNameLineTextRestart(String text, String subtitle, long subtitleColor, zx1 modifier,
      long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer, int ignoredChanged) {
    return RoadNameLine_McwmS_E$lambda$1(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines,
      changed, defaults, composer, ignoredChanged);
  }

  public static fg3 roundedBadgeRestart(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      i60 composer, int ignoredChanged) {
    return RoundedBadge$lambda$2(badgeStyle, s, modifier, changed, defaults, composer, ignoredChanged);
  }

  public static fg3 badgeShapeRestart(BadgeStyle badgeStyle, ParsedRoadRef ref, zx1 modifier, int changed,
      int defaults, i60 composer, int ignoredChanged) {
    return BadgeShape$lambda$0(badgeStyle, ref, modifier, changed, defaults, composer, ignoredChanged);
  }

  public static fg3 roadNameLineBlankRestart(String text, String subtitle, long subtitleColor, zx1 modifier,
      long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer, int ignoredChanged) {
    return RoadNameLine_McwmS_E$lambda$0(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines,
      changed, defaults, composer, ignoredChanged);
  }

  public static fg3 roadBadgeRestart(ParsedRoadRef ref, String s, zx1 modifier, int changed, int defaults,
      i60 composer, int ignoredChanged) {
    return RoadBadge$lambda$0(ref, s, modifier, changed, defaults, composer, ignoredChanged);
  }

  public static fg3 interstateBadgeRestart(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      i60 composer, int ignoredChanged) {
    return InterstateBadge$lambda$1(badgeStyle, s, modifier, changed, defaults, composer, ignoredChanged);
  }

  public static fg3 roadNameLineBadgeRestart(String text, String subtitle, long subtitleColor, zx1 modifier,
      long lineColor, az0 fontWeight, int lines, int changed, int defaults, i60 composer, int ignoredChanged) {
    return RoadNameLine_McwmS_E$lambda$3(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines,
      changed, defaults, composer, ignoredChanged);
  }

  public static fg3 usHighwayBadgeRestart(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      i60 composer, int ignoredChanged) {
    return UsHighwayBadge$lambda$1(badgeStyle, s, modifier, changed, defaults, composer, ignoredChanged);
  }

  /**
   * The draw block created in InterstateBadge calls this method, so it runs on each draw with the
   * captured style.
   */
  public static fg3 drawInterstateShield(BadgeStyle badgeStyle, ul0 drawScope) {
    return InterstateBadge$lambda$0$0$0(badgeStyle, drawScope);
  }

  /**
   * The entries RoadBadgeInvoker replays by kind: 0 the interstate shield, 1 the rounded badge, 2
   * the US highway shield, 3 the badge shape.
   */
  public static fg3 recomposeRoadBadge(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      Composer2 composer, int ignoredChanged) {
    // The Composer2 argument is cast to i60. Any other type would fail here with
    // ClassCastException before the badge is entered.
    return interstateBadgeRestart(badgeStyle, s, modifier, changed, defaults, (i60) composer, ignoredChanged);
  }

  public static fg3 recomposeRoadBadgeLabel(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      Composer2 composer, int ignoredChanged) {
    return roundedBadgeRestart(badgeStyle, s, modifier, changed, defaults, (i60) composer, ignoredChanged);
  }

  public static fg3 recomposeRoadBadgeText(BadgeStyle badgeStyle, String s, zx1 modifier, int changed, int defaults,
      Composer2 composer, int ignoredChanged) {
    return usHighwayBadgeRestart(badgeStyle, s, modifier, changed, defaults, (i60) composer, ignoredChanged);
  }

  /**
   * The same cast applies, after which BadgeShape runs again through badgeShapeRestart.
   */
  public static fg3 recomposeParsedRoadBadge(BadgeStyle badgeStyle, ParsedRoadRef ref, zx1 modifier, int changed,
      int defaults, Composer2 composer, int ignoredChanged) {
    return badgeShapeRestart(badgeStyle, ref, modifier, changed, defaults, (i60) composer, ignoredChanged);
  }
}
