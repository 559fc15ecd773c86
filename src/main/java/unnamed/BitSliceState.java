/*
 * Holds a bitsliced state as package-private int fields with no methods. As the class comment
 * says, each bit position is a lane of its own, and the round classes read and write the fields in
 * place. The BlockProcessor comment says the rounds share one BitSliceState, so the state passes
 * from round to round through one instance instead of through the byte arrays.
 */
package unnamed;

/**
 * The words of a bitsliced state, each bit position a lane of its own. The round classes read and
 * write these fields in place.
 */
final class BitSliceState {
    /**
     * Every field is a plain int that holds Java's default 0 until a round writes it. Following
     * the class comment, bit k of each word belongs to lane k, so one int carries 32 lanes side by
     * side.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, N, O, P, R, T, U, V, W, X, Y, a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN;
    int aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    int as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU;
    int bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by;
    int bz, c, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, d, e, f, g, h, i, j, k;
    /**
     * The numbered names are listed in string order (w1, w10, w100, ...). Fields are accessed by
     * name, so declaration order has no effect on any computation.
     */
    int l, m, n, o, p, q, r, s, t, u, v, w, w0, w1, w10, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w11;
    int w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w12, w120, w121, w122, w123, w124, w125, w126;
    int w127, w128, w129, w13, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w14, w140, w141, w142;
    int w143, w144, w145, w146, w147, w148, w149, w15, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159;
    int w16, w160, w161, w162, w163, w164, w165, w166, w167, w168, w169, w17, w170, w171, w18, w19, w2, w20, w21;
    int w22, w23, w24, w25, w26, w27, w28, w29, w3, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w4, w40, w41, w42;
    int w43, w44, w45, w46, w47, w48, w49, w5, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w6, w60, w61, w62, w63;
    int w64, w65, w66, w67, w68, w69, w7, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w8, w80, w81, w82, w83, w85;
    /**
     * The word fields follow the same rules as the others: package-private, zero until written,
     * and changed in place.
     */
    int w86, w87, w88, w89, w9, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, word0, word1, word10, word100;
    int word101, word102, word103, word104, word105, word106, word107, word108, word109, word11, word110;
    int word111, word112, word113, word114, word115, word116, word117, word118, word119, word12, word120;
    int word121, word122, word123, word124, word125, word126, word127, word128, word129, word13, word130;
    int word131, word132, word133, word134, word135, word136, word137, word138, word139, word14, word140;
    int word141, word142, word143, word144, word145, word146, word147, word148, word149, word15, word150;
    int word151, word152, word153, word16, word17, word18, word19, word2, word20, word21, word22, word23;
    int word24, word25, word26, word27, word28, word29, word3, word30, word31, word32, word33, word34, word35;
    int word36, word37, word38, word39, word4, word40, word41, word42, word43, word44, word45, word46, word47;
    int word48, word49, word5, word50, word51, word52, word53, word54, word55, word56, word57, word58, word59;
    int word6, word60, word61, word62, word63, word64, word65, word66, word67, word68, word69, word7, word70;
    int word71, word72, word73, word74, word75, word76, word77, word78, word79, word8, word80, word81, word82;
    int word83, word84, word85, word86, word87, word88, word89, word9, word90, word91, word92, word93, word94;
    /**
     * Nothing here is volatile or locked, so sharing one instance between threads would need
     * synchronization outside this class.
     */
    int word95, word96, word97, word98, word99, x, y, z;
}
