/*
 * Updates a BitSliceState in place by running one fixed, straight-line sequence of AND, AND-NOT,
 * OR and XOR assignments over its numbered word fields, and exposes that sequence as the permute
 * step of a BlockProcessor. The constructor stores the state object, and permute is the only code
 * in the class that reads or writes it. Each word plays one of two roles: some get a freshly
 * computed value XORed into the value they held before, while others are overwritten as scratch
 * and read a few steps later. Several words are updated more than once in a single call, and later
 * steps read whichever value was written last. The statement order therefore defines the result,
 * and moving any assignment changes what the following steps see.
 */
package unnamed;

/**
 * Both the class and permute are final, so no subclass can override the fixed sequence; callers
 * reach it through the BlockProcessor interface.
 */
final class StateRoundApplier implements BlockProcessor {
    /**
     * Held by reference and never reassigned. A round reads and writes many fields in a strict
     * sequence, so nothing else may touch this state object until permute returns.
     */
    private final BitSliceState state;

    /**
     * A null state is accepted here. It only fails, with NullPointerException, at the first field
     * read in permute.
     */
    StateRoundApplier(final BitSliceState state) {
        // Only the reference is stored, so every write permute makes lands in the caller's
        // BitSliceState object and is visible through any other reference to it.
        this.state = state;
    }

    // Mixes the shared state words in place with a fixed sequence of bitwise operations; the arguments are not read.
    @Override
    public final void permute(final byte[] input, final byte[] output) {
        // This is the first write of the call, so word1 and word2 still hold their values from
        // entry, and word0's entry value is discarded. Every step in the method is bitwise, so
        // none can overflow or throw on any word values. Example on the low four bits: word1=1100
        // and word2=1010 give 1100 & 0101 = 0100.
        this.state.word0 = this.state.word1 & ~this.state.word2;
        // Folds the AND-NOT result into word3's prior value instead of replacing it. With
        // word3=0011 and the 0100 above, word3 becomes 0111. word0 must be read here, because the
        // next assignment reuses it.
        this.state.word3 = this.state.word0 ^ this.state.word3;
        // word0 is recycled now that its first value lives on inside word3. After the following
        // XOR it holds word5 ^ (word4 | word2), and it keeps that until it is combined with word71
        // much later.
        this.state.word0 = this.state.word4 | this.state.word2;
        this.state.word0 = this.state.word5 ^ this.state.word0;
        // word6, word7, word8 and word9 are all derived from word1, word2 and word4. word7 ends up
        // as the three-way XOR word2 ^ word1 ^ word4, and it keeps that value until word71 is
        // XORed into it.
        this.state.word6 = this.state.word2 ^ this.state.word1;
        this.state.word7 = this.state.word6 ^ this.state.word4;
        this.state.word8 = this.state.word6 & ~this.state.word4;
        this.state.word9 = this.state.word2 & this.state.word1;
        // The pair reduces to word9 & word4, because (a & ~b) ^ a keeps only the bits set in both.
        // Example: word9=1100 and word4=1010 give 1100 & 0101 = 0100, and 0100 ^ 1100 = 1000,
        // which is 1100 & 1010.
        this.state.word10 = this.state.word9 & ~this.state.word4;
        this.state.word10 = this.state.word9 ^ this.state.word10;
        this.state.word11 = this.state.word4 | this.state.word9;
        this.state.word11 = this.state.word5 ^ this.state.word11;
        // Stores the same OR that word11 started from, but leaves it without the XOR so that
        // word71 can later be ORed into it.
        this.state.word12 = this.state.word4 | this.state.word9;
        this.state.word13 = this.state.word1 & ~this.state.word9;
        this.state.word14 = this.state.word4 | this.state.word13;
        this.state.word14 = this.state.word5 ^ this.state.word14;
        // word15 and word16 both start from word9 & ~word4 and then differ only in the word they
        // XOR with: word2 for word15 and word1 for word16.
        this.state.word15 = this.state.word9 & ~this.state.word4;
        this.state.word15 = this.state.word2 ^ this.state.word15;
        this.state.word16 = this.state.word9 & ~this.state.word4;
        this.state.word16 = this.state.word1 ^ this.state.word16;
        // Reads word17 and word18 as they were on entry. word18 is rewritten much later in the
        // sequence, so every read of word18 before that rewrite sees the entry value and every
        // read after it sees the new one.
        this.state.word17 &= ~this.state.word18;
        this.state.word17 = this.state.word19 ^ this.state.word17;
        // The four steps give word20 = word17 ^ (word22 & ~(word21 ^ (word18 | word20))). The next
        // line then folds that result into word23.
        this.state.word20 = this.state.word18 | this.state.word20;
        this.state.word20 = this.state.word21 ^ this.state.word20;
        this.state.word20 = this.state.word22 & ~this.state.word20;
        this.state.word20 = this.state.word17 ^ this.state.word20;
        this.state.word23 = this.state.word20 ^ this.state.word23;
        // word20 is reused as scratch because its previous value has already been folded into
        // word23.
        this.state.word20 = this.state.word24 & this.state.word18;
        this.state.word20 = this.state.word25 ^ this.state.word20;
        this.state.word26 = this.state.word20 ^ this.state.word26;
        // The cascade passes each updated word into the next. After the three lines, word29 equals
        // word26 ^ word27 ^ word28 ^ word29, where word26 is the value just updated. Changing the
        // order would change which of these words are included.
        this.state.word27 = this.state.word26 ^ this.state.word27;
        this.state.word28 = this.state.word27 ^ this.state.word28;
        this.state.word29 = this.state.word28 ^ this.state.word29;
        // word28 becomes scratch here, which is fine because its folded value has already been
        // passed on to word29.
        this.state.word28 = this.state.word30 & ~this.state.word29;
        // word27 and word26 both take word29 | word30. The XOR that follows turns word26 into
        // word29 & ~word30. Example: word29=1100 and word30=1010 give 1110, and 1110 ^ 1010 =
        // 0100.
        this.state.word27 = this.state.word29 | this.state.word30;
        this.state.word26 = this.state.word29 | this.state.word30;
        this.state.word26 = this.state.word30 ^ this.state.word26;
        // word26 is cleared wherever word31 is 0 or word32 is 1. It keeps this value until the
        // word27 result is XORed into it in the later block.
        this.state.word26 = this.state.word31 & ~this.state.word26;
        this.state.word26 &= ~this.state.word32;
        this.state.word33 = this.state.word29 | this.state.word33;
        // word34 loses the bits where the entry word18 is set. After the XOR with word35, the
        // result is folded into word36 and then into word37, so word37 picks up both changes.
        this.state.word34 &= ~this.state.word18;
        this.state.word34 = this.state.word35 ^ this.state.word34;
        this.state.word36 = this.state.word34 ^ this.state.word36;
        this.state.word37 = this.state.word36 ^ this.state.word37;
        // word36 is overwritten after its folded value has been passed into word37. From here on
        // it holds word37 & word38, built from the just-updated word37.
        this.state.word36 = this.state.word37 & this.state.word38;
        this.state.word39 = this.state.word36 ^ this.state.word39;
        this.state.word39 |= this.state.word40;
        this.state.word39 = this.state.word37 ^ this.state.word39;
        // The pair yields word36 & ~word31. Example: word36=1100 and word31=1010 give the AND
        // 1000, and 1000 ^ 1100 = 0100.
        this.state.word34 = this.state.word31 & this.state.word36;
        this.state.word34 = this.state.word36 ^ this.state.word34;
        this.state.word41 = this.state.word34 ^ this.state.word41;
        this.state.word41 = this.state.word29 | this.state.word41;
        // word35 and word20 both receive word31 & ~word34. word35's entry value was already
        // consumed when it was XORed into word34 earlier, so overwriting it loses nothing the
        // method still reads.
        this.state.word34 = this.state.word38 & ~this.state.word36;
        this.state.word35 = this.state.word31 & ~this.state.word34;
        this.state.word20 = this.state.word31 & ~this.state.word34;
        this.state.word20 = this.state.word40 & ~this.state.word20;
        this.state.word17 = this.state.word34 ^ this.state.word31;
        this.state.word21 = this.state.word38 & ~this.state.word37;
        this.state.word21 = this.state.word31 & this.state.word21;
        this.state.word19 = this.state.word40 & ~this.state.word21;
        // word42 is updated from the new word37. The chain that follows builds word43 from it, and
        // word43 is later XORed into word54.
        this.state.word42 = this.state.word37 ^ this.state.word42;
        this.state.word43 = this.state.word42 | this.state.word40;
        this.state.word43 = this.state.word29 | this.state.word43;
        this.state.word43 = this.state.word42 ^ this.state.word43;
        this.state.word43 = this.state.word44 | this.state.word43;
        this.state.word42 = this.state.word31 & this.state.word37;
        this.state.word45 = this.state.word42 & ~this.state.word40;
        this.state.word46 = this.state.word37 & ~this.state.word38;
        this.state.word47 = this.state.word46 ^ this.state.word47;
        this.state.word46 = this.state.word40 & this.state.word47;
        this.state.word46 = this.state.word29 | this.state.word46;
        // word48 = word37 | word38 feeds two updates, one into word49 and one into word19, before
        // word49 is rewritten as scratch a few steps below.
        this.state.word48 = this.state.word37 | this.state.word38;
        this.state.word49 = this.state.word48 ^ this.state.word49;
        this.state.word20 = this.state.word49 ^ this.state.word20;
        this.state.word41 = this.state.word20 ^ this.state.word41;
        this.state.word19 = this.state.word48 ^ this.state.word19;
        this.state.word19 &= ~this.state.word29;
        this.state.word20 = this.state.word40 & ~this.state.word37;
        this.state.word49 = this.state.word37 ^ this.state.word38;
        // The result is built through alternating masks by word40, word29 and word44, then XORed
        // with word41 and finally folded into word51.
        this.state.word50 = this.state.word31 & this.state.word49;
        this.state.word50 = this.state.word34 ^ this.state.word50;
        this.state.word50 = this.state.word40 & ~this.state.word50;
        this.state.word50 = this.state.word42 ^ this.state.word50;
        this.state.word50 &= ~this.state.word29;
        this.state.word50 = this.state.word45 ^ this.state.word50;
        this.state.word50 = this.state.word44 | this.state.word50;
        this.state.word50 = this.state.word41 ^ this.state.word50;
        this.state.word51 = this.state.word50 ^ this.state.word51;
        // word52 takes word49 ^ word52 ^ word40, where word49 now holds word37 ^ word38. It is
        // read again when word46 is XORed with it.
        this.state.word52 = this.state.word49 ^ this.state.word52;
        this.state.word52 ^= this.state.word40;
        this.state.word35 = this.state.word49 ^ this.state.word35;
        this.state.word35 &= ~this.state.word40;
        this.state.word35 = this.state.word17 ^ this.state.word35;
        this.state.word33 = this.state.word35 ^ this.state.word33;
        // word35 is rebuilt twice from word40 & word49 and word31 & word49. Each intermediate
        // result is passed on, into word19 and then word46, before the next overwrite.
        this.state.word35 = this.state.word40 & this.state.word49;
        this.state.word35 = this.state.word17 ^ this.state.word35;
        this.state.word19 = this.state.word35 ^ this.state.word19;
        this.state.word35 = this.state.word31 & this.state.word49;
        this.state.word35 = this.state.word36 ^ this.state.word35;
        this.state.word35 |= this.state.word40;
        this.state.word35 = this.state.word47 ^ this.state.word35;
        this.state.word46 = this.state.word35 ^ this.state.word46;
        this.state.word46 &= ~this.state.word44;
        this.state.word46 = this.state.word33 ^ this.state.word46;
        // word53's new value is read by many later steps, including the word86 masks and the
        // word108 group, so this fold has to come before all of them.
        this.state.word53 = this.state.word46 ^ this.state.word53;
        this.state.word46 = this.state.word31 & ~this.state.word49;
        this.state.word46 = this.state.word48 ^ this.state.word46;
        this.state.word46 |= this.state.word40;
        this.state.word46 = this.state.word21 ^ this.state.word46;
        this.state.word46 &= ~this.state.word29;
        this.state.word46 = this.state.word52 ^ this.state.word46;
        this.state.word43 = this.state.word46 ^ this.state.word43;
        // Folds the word43 chain into word54. Nothing after this point in the method reads word54
        // again.
        this.state.word54 = this.state.word43 ^ this.state.word54;
        this.state.word55 = this.state.word49 ^ this.state.word55;
        this.state.word20 = this.state.word55 ^ this.state.word20;
        this.state.word20 = this.state.word29 | this.state.word20;
        this.state.word20 = this.state.word39 ^ this.state.word20;
        this.state.word20 |= this.state.word44;
        this.state.word20 = this.state.word19 ^ this.state.word20;
        // word56 is updated here and then read both by the next line and by the later word112 and
        // word135 groups, which use it as a mask.
        this.state.word56 = this.state.word20 ^ this.state.word56;
        // word20 holds word57 | word56 untouched until word58's value is XORed into it much later.
        this.state.word20 = this.state.word57 | this.state.word56;
        // word61 = word61 ^ word60 ^ (word59 | word58). The following steps use word61 as a mask,
        // ANDing it or AND-NOTing it into several other words.
        this.state.word58 = this.state.word59 | this.state.word58;
        this.state.word58 = this.state.word60 ^ this.state.word58;
        this.state.word61 = this.state.word58 ^ this.state.word61;
        this.state.word62 &= this.state.word61;
        this.state.word62 = this.state.word63 ^ this.state.word62;
        // Each of these pairs has the form X ^ (word61 & ~Y). The mask clears any bit where word61
        // is 0, whatever the masked word holds.
        this.state.word64 = this.state.word61 & ~this.state.word64;
        this.state.word64 = this.state.word65 ^ this.state.word64;
        this.state.word64 &= ~this.state.word66;
        this.state.word67 = this.state.word61 & ~this.state.word67;
        this.state.word67 = this.state.word68 ^ this.state.word67;
        this.state.word69 = this.state.word61 & ~this.state.word69;
        this.state.word69 = this.state.word70 ^ this.state.word69;
        this.state.word69 = this.state.word66 | this.state.word69;
        this.state.word69 = this.state.word62 ^ this.state.word69;
        // This is the first of two updates to word71 in the call. All reads until the second
        // update, near the word116 fold, see this value.
        this.state.word71 = this.state.word69 ^ this.state.word71;
        this.state.word69 = this.state.word71 | this.state.word5;
        this.state.word69 = this.state.word72 ^ this.state.word69;
        this.state.word69 = this.state.word23 & ~this.state.word69;
        // word7 still holds word2 ^ word1 ^ word4 from the start, so it now becomes the XOR of
        // four words. It is read once more before it is overwritten.
        this.state.word7 ^= this.state.word71;
        this.state.word72 = this.state.word71 & ~this.state.word73;
        this.state.word72 = this.state.word10 ^ this.state.word72;
        this.state.word62 = this.state.word72 & this.state.word23;
        this.state.word62 = this.state.word72 ^ this.state.word62;
        this.state.word62 = this.state.word74 & ~this.state.word62;
        this.state.word12 = this.state.word71 | this.state.word12;
        this.state.word12 = this.state.word8 ^ this.state.word12;
        this.state.word12 = this.state.word23 & this.state.word12;
        this.state.word11 &= ~this.state.word71;
        this.state.word11 = this.state.word75 ^ this.state.word11;
        this.state.word11 = this.state.word23 & ~this.state.word11;
        // word0 still holds word5 ^ (word4 | word2). Masking it by word71 and XORing with word73
        // builds a term that is then XORed into word11.
        this.state.word0 = this.state.word71 & ~this.state.word0;
        this.state.word0 = this.state.word73 ^ this.state.word0;
        this.state.word11 = this.state.word0 ^ this.state.word11;
        this.state.word76 &= ~this.state.word71;
        this.state.word76 = this.state.word4 ^ this.state.word76;
        this.state.word69 = this.state.word76 ^ this.state.word69;
        this.state.word69 = this.state.word74 & this.state.word69;
        this.state.word10 &= ~this.state.word71;
        this.state.word10 = this.state.word9 ^ this.state.word10;
        this.state.word10 = this.state.word23 & ~this.state.word10;
        this.state.word10 = this.state.word7 ^ this.state.word10;
        this.state.word69 = this.state.word10 ^ this.state.word69;
        // Folds the combined result into word25. The next six lines and much of the rest of the
        // method read the updated word25.
        this.state.word25 = this.state.word69 ^ this.state.word25;
        // The same OR is stored in word69, word10 and word76. Each copy is then consumed by a
        // different later chain: word69 with word11, word10 with word133, and word76 with word3.
        this.state.word69 = this.state.word77 | this.state.word25;
        this.state.word10 = this.state.word77 | this.state.word25;
        this.state.word7 = this.state.word77 & ~this.state.word25;
        this.state.word76 = this.state.word77 | this.state.word25;
        // The pair gives word25 & ~word77, because (a | b) ^ b keeps only the bits of a that are
        // not in b. word0 keeps this value until it is read when updating word84 and word63.
        this.state.word0 = this.state.word25 | this.state.word77;
        this.state.word0 = this.state.word77 ^ this.state.word0;
        // word5 is recycled after its entry value has been used. word3, still holding the XOR from
        // the first steps, is consumed here.
        this.state.word5 = this.state.word71 | this.state.word5;
        this.state.word5 = this.state.word3 ^ this.state.word5;
        this.state.word14 = this.state.word71 | this.state.word14;
        this.state.word14 = this.state.word73 ^ this.state.word14;
        this.state.word12 = this.state.word14 ^ this.state.word12;
        // word14 and, a few steps later, word15 both take word78 & ~word71. word78 and word79 are
        // still at their entry values throughout this group.
        this.state.word14 = this.state.word78 & ~this.state.word71;
        this.state.word73 &= ~this.state.word71;
        this.state.word73 = this.state.word15 ^ this.state.word73;
        // word3 and word75 both take word78 & word15 before word15 is narrowed. The narrowing
        // turns word15 into word71 & ~word79. Example: word71=1100 and word79=1010 give 1110, and
        // 1110 & 0101 = 0100.
        this.state.word15 = this.state.word71 | this.state.word79;
        this.state.word3 = this.state.word78 & this.state.word15;
        this.state.word75 = this.state.word78 & this.state.word15;
        this.state.word15 &= ~this.state.word79;
        this.state.word3 = this.state.word15 ^ this.state.word3;
        this.state.word3 = this.state.word1 & ~this.state.word3;
        this.state.word15 = this.state.word78 & ~this.state.word71;
        this.state.word72 = this.state.word78 & this.state.word71;
        this.state.word70 = this.state.word79 & ~this.state.word71;
        this.state.word75 = this.state.word70 ^ this.state.word75;
        // Folds word75 into word80, and word81 then masks the result. word81 is still at its entry
        // value here.
        this.state.word80 = this.state.word75 ^ this.state.word80;
        this.state.word80 = this.state.word81 & this.state.word80;
        this.state.word70 = this.state.word78 & this.state.word70;
        this.state.word70 = this.state.word79 ^ this.state.word70;
        this.state.word75 = this.state.word71 & this.state.word79;
        this.state.word72 = this.state.word75 ^ this.state.word72;
        this.state.word72 = this.state.word1 & ~this.state.word72;
        this.state.word72 = this.state.word70 ^ this.state.word72;
        this.state.word68 = this.state.word78 & this.state.word75;
        this.state.word68 = this.state.word1 & ~this.state.word68;
        this.state.word68 = this.state.word82 ^ this.state.word68;
        this.state.word80 = this.state.word68 ^ this.state.word80;
        // word68 takes the OR of word80 and word83 before the next line narrows word80 to their
        // AND. Swapping the two lines would OR with the narrowed value and give just word83.
        this.state.word68 = this.state.word80 | this.state.word83;
        this.state.word80 = this.state.word83 & this.state.word80;
        this.state.word82 = this.state.word78 & ~this.state.word75;
        this.state.word82 = this.state.word1 & ~this.state.word82;
        this.state.word65 = this.state.word78 & ~this.state.word75;
        this.state.word65 = this.state.word71 ^ this.state.word65;
        this.state.word84 = this.state.word65 ^ this.state.word84;
        this.state.word84 = this.state.word81 & ~this.state.word84;
        // word15 is rebuilt from the word75 group, masked by word1 and word81, and XORed with
        // word72. It is then read by the word84 and word3 updates below.
        this.state.word15 = this.state.word75 ^ this.state.word15;
        this.state.word65 = this.state.word1 & this.state.word15;
        this.state.word65 = this.state.word70 ^ this.state.word65;
        this.state.word65 = this.state.word81 & ~this.state.word65;
        this.state.word15 = this.state.word1 & this.state.word15;
        this.state.word75 = this.state.word79 & ~this.state.word75;
        this.state.word14 = this.state.word75 ^ this.state.word14;
        this.state.word15 = this.state.word14 ^ this.state.word15;
        this.state.word15 = this.state.word81 & ~this.state.word15;
        this.state.word15 = this.state.word72 ^ this.state.word15;
        this.state.word75 = this.state.word78 & ~this.state.word75;
        this.state.word75 = this.state.word71 ^ this.state.word75;
        this.state.word3 = this.state.word75 ^ this.state.word3;
        this.state.word84 = this.state.word3 ^ this.state.word84;
        this.state.word3 = this.state.word84 | this.state.word83;
        this.state.word3 = this.state.word15 ^ this.state.word3;
        // word3 takes the word84, word83 and word15 combination, and the XOR with word61 comes
        // last. The next line then masks word3 with the word77 | word25 copy held in word76.
        this.state.word3 ^= this.state.word61;
        this.state.word76 = this.state.word3 & ~this.state.word76;
        this.state.word84 = this.state.word83 & this.state.word84;
        this.state.word84 = this.state.word15 ^ this.state.word84;
        // word18 changes only here. Every earlier read saw its entry value, and every later read,
        // starting on the next line, sees this one.
        this.state.word18 = this.state.word84 ^ this.state.word18;
        // word0 holds word25 & ~word77 at this point, so word84 becomes word25 & ~word77 &
        // ~word18, using the new word18.
        this.state.word84 = this.state.word0 & ~this.state.word18;
        this.state.word82 = this.state.word75 ^ this.state.word82;
        this.state.word65 = this.state.word82 ^ this.state.word65;
        this.state.word80 = this.state.word65 ^ this.state.word80;
        this.state.word85 = this.state.word80 ^ this.state.word85;
        this.state.word68 = this.state.word65 ^ this.state.word68;
        this.state.word86 = this.state.word68 ^ this.state.word86;
        // The pair is word53 | word86, since (a & ~b) ^ b equals a | b. Example: word86=1100 and
        // word53=1010 give 0100, and 0100 ^ 1010 = 1110. word65 then takes their AND.
        this.state.word68 = this.state.word86 & ~this.state.word53;
        this.state.word68 = this.state.word53 ^ this.state.word68;
        this.state.word65 = this.state.word86 & this.state.word53;
        // word6 is rebuilt from word71, word16 and word23, then XORed with word73 and word62. The
        // result is folded into word87.
        this.state.word6 = this.state.word71 | this.state.word6;
        this.state.word6 = this.state.word16 ^ this.state.word6;
        this.state.word6 = this.state.word23 & ~this.state.word6;
        this.state.word6 = this.state.word73 ^ this.state.word6;
        this.state.word62 = this.state.word6 ^ this.state.word62;
        this.state.word87 = this.state.word62 ^ this.state.word87;
        this.state.word88 = this.state.word71 | this.state.word88;
        this.state.word88 = this.state.word8 ^ this.state.word88;
        this.state.word88 = this.state.word23 & ~this.state.word88;
        this.state.word88 = this.state.word13 ^ this.state.word88;
        this.state.word88 = this.state.word74 & ~this.state.word88;
        this.state.word88 = this.state.word12 ^ this.state.word88;
        // word89's new value feeds the seven masks that follow, so it must be written before them.
        this.state.word89 = this.state.word88 ^ this.state.word89;
        // word12 ends up as word90 & ~word89, the same value that word62 takes a few lines down.
        // word80 ends up as word89 & ~word90, the same as word13. Example: word89=1100 and
        // word90=1010 give 0010 for the first pair and 0100 for the second.
        this.state.word88 = this.state.word89 & this.state.word90;
        this.state.word12 = this.state.word90 & ~this.state.word88;
        this.state.word13 = this.state.word89 & ~this.state.word90;
        this.state.word8 = this.state.word13 & ~this.state.word56;
        this.state.word62 = this.state.word90 & ~this.state.word89;
        this.state.word6 = this.state.word56 & this.state.word62;
        this.state.word73 = this.state.word89 ^ this.state.word90;
        this.state.word16 = this.state.word90 | this.state.word89;
        this.state.word80 = this.state.word16 & ~this.state.word90;
        // word9's old value is ORed with word71, masked by word23 and word74, and XORed with
        // word92, word5 and word11. The result is folded into word91.
        this.state.word9 = this.state.word71 | this.state.word9;
        this.state.word9 = this.state.word92 ^ this.state.word9;
        this.state.word9 &= this.state.word23;
        this.state.word9 = this.state.word5 ^ this.state.word9;
        this.state.word9 &= this.state.word74;
        this.state.word9 = this.state.word11 ^ this.state.word9;
        this.state.word91 = this.state.word9 ^ this.state.word91;
        this.state.word93 = this.state.word61 & ~this.state.word93;
        this.state.word93 = this.state.word94 ^ this.state.word93;
        this.state.word93 = this.state.word66 | this.state.word93;
        this.state.word95 = this.state.word61 & this.state.word95;
        this.state.word95 = this.state.word96 ^ this.state.word95;
        this.state.word64 = this.state.word95 ^ this.state.word64;
        // word97 is updated here and again near the word152 group. Reads in between see this
        // value.
        this.state.word97 = this.state.word64 ^ this.state.word97;
        this.state.word64 = this.state.word97 ^ this.state.word98;
        this.state.word95 = this.state.word64 & this.state.word99;
        this.state.word95 = this.state.word100 ^ this.state.word95;
        this.state.word101 = this.state.word95 ^ this.state.word101;
        // word100 reduces to word74 | word97, since word74 | (word97 & ~word74) adds back exactly
        // the bits the mask removed. It is then cleared where word98 is set.
        this.state.word95 = this.state.word97 & ~this.state.word74;
        this.state.word100 = this.state.word74 | this.state.word95;
        this.state.word100 &= ~this.state.word98;
        // The pair gives word95 & word98, which is then masked by word99. Example: word95=1100 and
        // word98=1010 give 0100, and 0100 ^ 1100 = 1000.
        this.state.word96 = this.state.word95 & ~this.state.word98;
        this.state.word96 = this.state.word95 ^ this.state.word96;
        this.state.word96 &= this.state.word99;
        this.state.word94 = this.state.word95 ^ this.state.word98;
        this.state.word94 = this.state.word99 & this.state.word94;
        this.state.word95 = this.state.word98 | this.state.word95;
        this.state.word9 = this.state.word97 ^ this.state.word74;
        this.state.word102 = this.state.word9 ^ this.state.word102;
        this.state.word11 = this.state.word97 & ~this.state.word98;
        this.state.word103 = this.state.word11 ^ this.state.word103;
        this.state.word103 &= ~this.state.word104;
        this.state.word11 = this.state.word97 & ~this.state.word98;
        this.state.word11 = this.state.word9 ^ this.state.word11;
        this.state.word11 &= this.state.word99;
        this.state.word11 = this.state.word100 ^ this.state.word11;
        this.state.word11 = this.state.word104 | this.state.word11;
        this.state.word100 = this.state.word97 | this.state.word74;
        this.state.word5 = this.state.word99 & ~this.state.word100;
        this.state.word5 = this.state.word64 ^ this.state.word5;
        this.state.word105 = this.state.word5 ^ this.state.word105;
        this.state.word100 = this.state.word98 | this.state.word100;
        this.state.word100 = this.state.word97 ^ this.state.word100;
        // word64 reduces to word74 & word97. Example: word74=1100 and word97=1010 give word5 =
        // 0100, and 1100 & 1011 = 1000.
        this.state.word5 = this.state.word74 & ~this.state.word97;
        this.state.word64 = this.state.word74 & ~this.state.word5;
        this.state.word64 = this.state.word98 | this.state.word64;
        this.state.word64 = this.state.word5 ^ this.state.word64;
        this.state.word64 = this.state.word99 & this.state.word64;
        this.state.word64 = this.state.word9 ^ this.state.word64;
        this.state.word106 = this.state.word64 ^ this.state.word106;
        this.state.word107 = this.state.word5 ^ this.state.word107;
        this.state.word107 &= ~this.state.word104;
        this.state.word107 = this.state.word96 ^ this.state.word107;
        this.state.word107 = this.state.word23 & ~this.state.word107;
        this.state.word107 = this.state.word105 ^ this.state.word107;
        this.state.word108 = this.state.word107 ^ this.state.word108;
        // word105 reduces to word108 & word91, the same value word64 takes a few lines below.
        // word75 reduces to word91 | word108, the same value as word92.
        this.state.word107 = this.state.word108 & ~this.state.word91;
        this.state.word105 = this.state.word108 & ~this.state.word107;
        this.state.word96 = this.state.word53 | this.state.word108;
        this.state.word64 = this.state.word108 & this.state.word91;
        this.state.word9 = this.state.word64 & this.state.word53;
        this.state.word92 = this.state.word91 | this.state.word108;
        this.state.word82 = this.state.word91 & ~this.state.word108;
        this.state.word75 = this.state.word82 | this.state.word108;
        this.state.word15 = this.state.word91 ^ this.state.word108;
        this.state.word72 = this.state.word53 | this.state.word15;
        // word5 is recycled as word98 | (word74 & ~word97) and XORed into word94. The result is
        // then passed through word109, masked by word23, and folded into word22.
        this.state.word5 = this.state.word98 | this.state.word5;
        this.state.word94 = this.state.word5 ^ this.state.word94;
        this.state.word109 = this.state.word94 ^ this.state.word109;
        this.state.word109 = this.state.word23 & this.state.word109;
        this.state.word109 = this.state.word106 ^ this.state.word109;
        this.state.word22 = this.state.word109 ^ this.state.word22;
        this.state.word109 = this.state.word97 & this.state.word74;
        this.state.word95 = this.state.word109 ^ this.state.word95;
        this.state.word95 = this.state.word99 | this.state.word95;
        this.state.word95 = this.state.word110 ^ this.state.word95;
        // word111 picks up the word95 chain, is masked by word23, and is XORed with word101. The
        // result is folded into word112, which the next several lines use as a mask.
        this.state.word111 = this.state.word95 ^ this.state.word111;
        this.state.word111 &= this.state.word23;
        this.state.word111 = this.state.word101 ^ this.state.word111;
        this.state.word112 = this.state.word111 ^ this.state.word112;
        // word106 and word110 end up equal, both word57 & ~word112 & ~word56. word94 keeps the
        // same expression without the word56 mask.
        this.state.word111 = this.state.word112 | this.state.word57;
        this.state.word111 = this.state.word56 & ~this.state.word111;
        this.state.word101 = this.state.word112 | this.state.word56;
        this.state.word95 = this.state.word112 | this.state.word57;
        this.state.word110 = this.state.word57 & ~this.state.word112;
        this.state.word106 = this.state.word110 & ~this.state.word56;
        this.state.word110 &= ~this.state.word56;
        this.state.word94 = this.state.word57 & ~this.state.word112;
        // word109 still holds word97 & word74 with word98 cleared. The following steps pass it
        // through word99 and word102 into word103, and then into word113.
        this.state.word109 &= ~this.state.word98;
        this.state.word5 = this.state.word109 & this.state.word99;
        this.state.word5 = this.state.word102 ^ this.state.word5;
        this.state.word103 = this.state.word5 ^ this.state.word103;
        this.state.word103 = this.state.word23 & ~this.state.word103;
        this.state.word109 = this.state.word99 & ~this.state.word109;
        this.state.word109 = this.state.word100 ^ this.state.word109;
        this.state.word11 = this.state.word109 ^ this.state.word11;
        this.state.word103 = this.state.word11 ^ this.state.word103;
        this.state.word113 = this.state.word103 ^ this.state.word113;
        this.state.word103 = this.state.word113 & ~this.state.word53;
        // word114 = word115 ^ (word61 & ~word114), using both words' entry values. It is then
        // XORed with word93 and folded into word116.
        this.state.word114 = this.state.word61 & ~this.state.word114;
        this.state.word114 = this.state.word115 ^ this.state.word114;
        this.state.word93 = this.state.word114 ^ this.state.word93;
        this.state.word116 = this.state.word93 ^ this.state.word116;
        // word40 has not yet been rewritten in this call, so these reads see its entry value.
        // word116 now holds its first update.
        this.state.word93 = this.state.word40 & ~this.state.word116;
        this.state.word93 = this.state.word117 ^ this.state.word93;
        this.state.word93 &= ~this.state.word118;
        this.state.word119 = this.state.word116 | this.state.word119;
        this.state.word119 = this.state.word120 ^ this.state.word119;
        this.state.word119 ^= this.state.word118;
        this.state.word114 = this.state.word121 & ~this.state.word116;
        this.state.word114 = this.state.word122 ^ this.state.word114;
        this.state.word115 = this.state.word116 | this.state.word120;
        this.state.word115 = this.state.word40 ^ this.state.word115;
        this.state.word123 = this.state.word115 ^ this.state.word123;
        this.state.word115 = this.state.word124 & ~this.state.word116;
        this.state.word115 = this.state.word121 ^ this.state.word115;
        this.state.word115 &= this.state.word118;
        this.state.word11 = this.state.word116 | this.state.word124;
        this.state.word11 = this.state.word120 ^ this.state.word11;
        this.state.word11 = this.state.word118 | this.state.word11;
        this.state.word109 = this.state.word116 | this.state.word124;
        this.state.word100 = this.state.word122 ^ this.state.word116;
        this.state.word100 = this.state.word118 & ~this.state.word100;
        this.state.word100 = this.state.word109 ^ this.state.word100;
        this.state.word100 = this.state.word37 | this.state.word100;
        this.state.word109 = this.state.word40 & ~this.state.word116;
        this.state.word109 = this.state.word118 | this.state.word109;
        // The pair reduces to word117 & word116, because (a & ~b) ^ a keeps only the shared bits.
        // word117 is still at its entry value here.
        this.state.word5 = this.state.word117 & ~this.state.word116;
        this.state.word5 = this.state.word117 ^ this.state.word5;
        this.state.word125 = this.state.word5 ^ this.state.word125;
        this.state.word125 = this.state.word37 | this.state.word125;
        this.state.word93 = this.state.word5 ^ this.state.word93;
        this.state.word93 = this.state.word37 | this.state.word93;
        this.state.word115 = this.state.word5 ^ this.state.word115;
        this.state.word115 &= ~this.state.word37;
        this.state.word115 = this.state.word116 ^ this.state.word115;
        this.state.word115 = this.state.word126 & ~this.state.word115;
        this.state.word127 = this.state.word5 ^ this.state.word127;
        // word5 is reused to build word118 | word116, which is XORed into word100 and then masked
        // by word126 before word5 is recycled again.
        this.state.word5 = this.state.word118 | this.state.word116;
        this.state.word100 = this.state.word5 ^ this.state.word100;
        this.state.word100 = this.state.word126 & ~this.state.word100;
        this.state.word5 = this.state.word122 & ~this.state.word116;
        this.state.word5 = this.state.word124 ^ this.state.word5;
        this.state.word5 &= this.state.word118;
        this.state.word5 = this.state.word124 ^ this.state.word5;
        this.state.word5 = this.state.word37 | this.state.word5;
        this.state.word102 = this.state.word116 | this.state.word120;
        // word117's entry value is masked by ~word116 and XORed with word121, then folded into
        // word128.
        this.state.word117 &= ~this.state.word116;
        this.state.word117 = this.state.word121 ^ this.state.word117;
        this.state.word128 = this.state.word117 ^ this.state.word128;
        this.state.word128 &= ~this.state.word37;
        this.state.word128 = this.state.word119 ^ this.state.word128;
        this.state.word119 = this.state.word129 & ~this.state.word116;
        this.state.word119 = this.state.word40 ^ this.state.word119;
        this.state.word119 &= this.state.word118;
        this.state.word119 = this.state.word102 ^ this.state.word119;
        this.state.word125 = this.state.word119 ^ this.state.word125;
        this.state.word122 &= ~this.state.word116;
        this.state.word122 = this.state.word120 ^ this.state.word122;
        this.state.word120 = this.state.word118 & ~this.state.word122;
        this.state.word120 = this.state.word114 ^ this.state.word120;
        this.state.word5 = this.state.word120 ^ this.state.word5;
        this.state.word100 = this.state.word5 ^ this.state.word100;
        // Folds the word5 chain into word131. word131 is later read as a mask by the word151
        // group.
        this.state.word131 = this.state.word100 ^ this.state.word131;
        this.state.word109 = this.state.word122 ^ this.state.word109;
        this.state.word93 = this.state.word109 ^ this.state.word93;
        this.state.word115 = this.state.word93 ^ this.state.word115;
        this.state.word132 = this.state.word115 ^ this.state.word132;
        // word130's entry value is ORed with word116 and XORed with word129. The result is read by
        // the word11 chain here and later by the word134 fold.
        this.state.word130 = this.state.word116 | this.state.word130;
        this.state.word130 = this.state.word129 ^ this.state.word130;
        this.state.word11 = this.state.word130 ^ this.state.word11;
        this.state.word11 &= ~this.state.word37;
        this.state.word11 = this.state.word127 ^ this.state.word11;
        this.state.word11 = this.state.word126 & ~this.state.word11;
        this.state.word11 = this.state.word125 ^ this.state.word11;
        // word133's new value is paired with word25, word77, word3 and word108 throughout the
        // large block that follows.
        this.state.word133 = this.state.word11 ^ this.state.word133;
        this.state.word11 = this.state.word25 | this.state.word133;
        this.state.word69 = this.state.word11 ^ this.state.word69;
        this.state.word76 = this.state.word69 ^ this.state.word76;
        this.state.word76 = this.state.word108 & ~this.state.word76;
        this.state.word11 = this.state.word77 | this.state.word11;
        this.state.word11 = this.state.word3 | this.state.word11;
        this.state.word75 = this.state.word133 & this.state.word75;
        this.state.word75 = this.state.word108 ^ this.state.word75;
        this.state.word125 = this.state.word77 | this.state.word133;
        this.state.word127 = this.state.word133 & this.state.word82;
        // word93 becomes word25 ^ ((word25 ^ word133) & ~word77). word122 keeps just the masked
        // part, and word109 keeps word129 ^ word77.
        this.state.word129 = this.state.word25 ^ this.state.word133;
        this.state.word115 = this.state.word3 | this.state.word129;
        this.state.word93 = this.state.word129 & ~this.state.word77;
        this.state.word93 = this.state.word25 ^ this.state.word93;
        this.state.word109 = this.state.word129 ^ this.state.word77;
        this.state.word122 = this.state.word129 & ~this.state.word77;
        this.state.word100 = this.state.word133 & this.state.word108;
        this.state.word100 = this.state.word53 | this.state.word100;
        this.state.word100 = this.state.word75 ^ this.state.word100;
        // word120 reduces to word25 | word133, since (word25 & ~word133) | word133 adds back
        // exactly the bits the mask removed.
        this.state.word75 = this.state.word25 & ~this.state.word133;
        this.state.word5 = this.state.word75 & ~this.state.word77;
        this.state.word5 &= ~this.state.word3;
        this.state.word11 = this.state.word75 ^ this.state.word11;
        this.state.word11 = this.state.word108 & ~this.state.word11;
        this.state.word120 = this.state.word75 | this.state.word133;
        this.state.word114 = this.state.word120 ^ this.state.word77;
        this.state.word5 = this.state.word114 ^ this.state.word5;
        this.state.word75 &= ~this.state.word3;
        this.state.word75 = this.state.word69 ^ this.state.word75;
        this.state.word75 = this.state.word108 & this.state.word75;
        this.state.word75 = this.state.word5 ^ this.state.word75;
        this.state.word5 = this.state.word133 & this.state.word25;
        this.state.word69 = this.state.word5 & ~this.state.word3;
        this.state.word69 = this.state.word93 ^ this.state.word69;
        this.state.word69 = this.state.word108 & ~this.state.word69;
        // The pair gives word5 & word77, which is word133 & word25 & word77.
        this.state.word114 = this.state.word5 & ~this.state.word77;
        this.state.word114 = this.state.word5 ^ this.state.word114;
        this.state.word115 = this.state.word114 ^ this.state.word115;
        this.state.word115 = this.state.word108 & ~this.state.word115;
        this.state.word114 &= ~this.state.word3;
        this.state.word114 = this.state.word125 ^ this.state.word114;
        this.state.word69 = this.state.word114 ^ this.state.word69;
        this.state.word5 = this.state.word3 | this.state.word5;
        this.state.word5 = this.state.word109 ^ this.state.word5;
        this.state.word11 = this.state.word5 ^ this.state.word11;
        this.state.word5 = this.state.word15 ^ this.state.word133;
        this.state.word109 = this.state.word133 & ~this.state.word82;
        this.state.word109 = this.state.word64 ^ this.state.word109;
        this.state.word114 = this.state.word133 & this.state.word64;
        this.state.word72 = this.state.word114 ^ this.state.word72;
        this.state.word114 = this.state.word133 & ~this.state.word77;
        this.state.word10 = this.state.word133 ^ this.state.word10;
        this.state.word125 = this.state.word3 & ~this.state.word10;
        this.state.word125 = this.state.word93 ^ this.state.word125;
        this.state.word115 = this.state.word125 ^ this.state.word115;
        this.state.word125 = this.state.word133 & ~this.state.word15;
        this.state.word125 = this.state.word15 ^ this.state.word125;
        this.state.word92 = this.state.word133 & ~this.state.word92;
        this.state.word92 = this.state.word82 ^ this.state.word92;
        // word119 reduces to word133 & word25, since word133 & ~(word133 & ~word25) keeps only the
        // bits also in word25.
        this.state.word93 = this.state.word133 & ~this.state.word25;
        this.state.word119 = this.state.word133 & ~this.state.word93;
        this.state.word102 = this.state.word77 | this.state.word119;
        this.state.word102 = this.state.word129 ^ this.state.word102;
        this.state.word102 &= ~this.state.word3;
        this.state.word102 = this.state.word10 ^ this.state.word102;
        this.state.word76 = this.state.word102 ^ this.state.word76;
        this.state.word122 = this.state.word119 ^ this.state.word122;
        this.state.word114 = this.state.word119 ^ this.state.word114;
        // word119 reduces to word93 & word77. word10 reduces to word77 & ~word93, because (a | b)
        // ^ b keeps the bits only a has.
        this.state.word119 = this.state.word93 & ~this.state.word77;
        this.state.word119 = this.state.word93 ^ this.state.word119;
        this.state.word102 = this.state.word108 & ~this.state.word119;
        this.state.word10 = this.state.word77 | this.state.word93;
        this.state.word10 = this.state.word93 ^ this.state.word10;
        this.state.word10 = this.state.word3 & ~this.state.word10;
        this.state.word10 = this.state.word129 ^ this.state.word10;
        this.state.word102 = this.state.word10 ^ this.state.word102;
        this.state.word10 = this.state.word3 | this.state.word93;
        this.state.word10 = this.state.word114 ^ this.state.word10;
        this.state.word10 = this.state.word108 & this.state.word10;
        this.state.word10 = this.state.word119 ^ this.state.word10;
        this.state.word93 = this.state.word77 | this.state.word93;
        this.state.word93 = this.state.word120 ^ this.state.word93;
        this.state.word93 = this.state.word3 | this.state.word93;
        this.state.word93 = this.state.word122 ^ this.state.word93;
        this.state.word93 ^= this.state.word108;
        // word107 still holds word108 & ~word91, so word122 is word133 & word108 & ~word91 before
        // the word105 XOR.
        this.state.word122 = this.state.word133 & ~this.state.word107;
        this.state.word122 = this.state.word105 ^ this.state.word122;
        this.state.word120 = this.state.word53 | this.state.word122;
        this.state.word120 = this.state.word92 ^ this.state.word120;
        this.state.word122 = this.state.word53 | this.state.word122;
        this.state.word122 = this.state.word107 ^ this.state.word122;
        // The same word133 & ~word108 is built here and twice more below, for word127 and word82.
        // Each copy is then mixed with different words.
        this.state.word92 = this.state.word133 & ~this.state.word108;
        this.state.word92 = this.state.word82 ^ this.state.word92;
        this.state.word92 = this.state.word53 | this.state.word92;
        this.state.word92 = this.state.word109 ^ this.state.word92;
        this.state.word105 = this.state.word133 & ~this.state.word105;
        this.state.word105 = this.state.word15 ^ this.state.word105;
        this.state.word105 = this.state.word53 | this.state.word105;
        this.state.word105 = this.state.word127 ^ this.state.word105;
        // The pair is word133 | word108, since (a & ~b) ^ b equals a | b. word15 then masks this
        // with ~word53.
        this.state.word127 = this.state.word133 & ~this.state.word108;
        this.state.word127 = this.state.word108 ^ this.state.word127;
        this.state.word15 = this.state.word127 & ~this.state.word53;
        this.state.word15 = this.state.word133 ^ this.state.word15;
        this.state.word127 = this.state.word53 | this.state.word127;
        this.state.word107 = this.state.word133 & this.state.word107;
        this.state.word107 = this.state.word108 ^ this.state.word107;
        this.state.word127 = this.state.word107 ^ this.state.word127;
        this.state.word109 = this.state.word53 | this.state.word107;
        this.state.word109 = this.state.word5 ^ this.state.word109;
        this.state.word82 = this.state.word133 & ~this.state.word108;
        this.state.word82 = this.state.word53 | this.state.word82;
        this.state.word82 = this.state.word125 ^ this.state.word82;
        // word64 still holds word108 & word91, so word64 becomes word133 & word108 & word91 before
        // the XOR with word91 and the word53 mask.
        this.state.word64 = this.state.word133 & this.state.word64;
        this.state.word64 = this.state.word91 ^ this.state.word64;
        this.state.word64 = this.state.word53 & this.state.word64;
        this.state.word64 = this.state.word5 ^ this.state.word64;
        // word134's entry value is XORed with the updated word130 and passed through word37,
        // word123, word126 and word128. The result is folded into word135.
        this.state.word134 = this.state.word130 ^ this.state.word134;
        this.state.word134 = this.state.word37 | this.state.word134;
        this.state.word134 = this.state.word123 ^ this.state.word134;
        this.state.word134 &= this.state.word126;
        this.state.word134 = this.state.word128 ^ this.state.word134;
        this.state.word135 = this.state.word134 ^ this.state.word135;
        // word134 and word128 hold the two one-sided differences of word135 and word57. The
        // word112 and word56 masks that follow build several words from these two values.
        this.state.word134 = this.state.word135 & ~this.state.word57;
        this.state.word128 = this.state.word57 & ~this.state.word135;
        // The pair reduces to word128 & word112, which is word57 & ~word135 & word112.
        this.state.word123 = this.state.word128 & ~this.state.word112;
        this.state.word123 = this.state.word128 ^ this.state.word123;
        this.state.word123 &= ~this.state.word56;
        this.state.word128 &= ~this.state.word112;
        this.state.word128 = this.state.word134 ^ this.state.word128;
        this.state.word130 = this.state.word128 & ~this.state.word56;
        this.state.word128 &= ~this.state.word56;
        this.state.word5 = this.state.word135 ^ this.state.word57;
        this.state.word125 = this.state.word5 & ~this.state.word112;
        // word114 reduces to word57 & ~word135, the same value word128 held before its first mask.
        this.state.word119 = this.state.word135 & this.state.word57;
        this.state.word114 = this.state.word57 & ~this.state.word119;
        this.state.word101 = this.state.word114 ^ this.state.word101;
        this.state.word129 = this.state.word112 | this.state.word114;
        this.state.word129 = this.state.word134 ^ this.state.word129;
        this.state.word129 ^= this.state.word56;
        this.state.word95 = this.state.word114 ^ this.state.word95;
        this.state.word117 = this.state.word95 & ~this.state.word56;
        this.state.word128 = this.state.word95 ^ this.state.word128;
        this.state.word94 = this.state.word119 ^ this.state.word94;
        this.state.word106 = this.state.word94 ^ this.state.word106;
        this.state.word121 = this.state.word119 & ~this.state.word112;
        this.state.word121 &= ~this.state.word56;
        this.state.word121 = this.state.word114 ^ this.state.word121;
        this.state.word114 = this.state.word112 | this.state.word119;
        // word63 reduces to word112 & ~word14 before the XOR with word56. word58 takes word112 |
        // word14.
        this.state.word14 = this.state.word57 | this.state.word135;
        this.state.word70 = this.state.word14 & ~this.state.word112;
        this.state.word63 = this.state.word112 | this.state.word14;
        this.state.word63 = this.state.word14 ^ this.state.word63;
        this.state.word63 ^= this.state.word56;
        this.state.word58 = this.state.word112 | this.state.word14;
        this.state.word58 = this.state.word134 ^ this.state.word58;
        this.state.word20 = this.state.word58 ^ this.state.word20;
        this.state.word58 = this.state.word14 & ~this.state.word112;
        this.state.word58 = this.state.word119 ^ this.state.word58;
        this.state.word58 &= ~this.state.word56;
        // word134 is rebuilt as word135 & ~word57, the same value it held a block earlier. It is
        // then XORed into word130 and word125.
        this.state.word134 = this.state.word14 & ~this.state.word57;
        this.state.word130 = this.state.word134 ^ this.state.word130;
        this.state.word125 = this.state.word134 ^ this.state.word125;
        this.state.word110 = this.state.word125 ^ this.state.word110;
        this.state.word125 = this.state.word56 & ~this.state.word125;
        this.state.word125 = this.state.word95 ^ this.state.word125;
        this.state.word95 = this.state.word112 | this.state.word134;
        this.state.word95 = this.state.word119 ^ this.state.word95;
        this.state.word117 = this.state.word95 ^ this.state.word117;
        this.state.word70 = this.state.word134 ^ this.state.word70;
        this.state.word70 = this.state.word56 | this.state.word70;
        this.state.word70 = this.state.word94 ^ this.state.word70;
        this.state.word14 = this.state.word112 | this.state.word14;
        this.state.word14 = this.state.word5 ^ this.state.word14;
        this.state.word58 = this.state.word14 ^ this.state.word58;
        // word61 has held its value since the word58 fold. It is masked by word136's entry value
        // and XORed with word137's entry value before both of those are reused as scratch below.
        this.state.word61 = this.state.word136 & this.state.word61;
        this.state.word61 = this.state.word137 ^ this.state.word61;
        this.state.word66 = this.state.word61 | this.state.word66;
        this.state.word66 = this.state.word67 ^ this.state.word66;
        // word138's new value is read by nearly every remaining group, from the word27 and word26
        // chain down to the word152 fold.
        this.state.word138 = this.state.word66 ^ this.state.word138;
        // word67 reduces to word30 & ~word138, because word30 & ~(word30 & word138) keeps only the
        // bits word138 lacks.
        this.state.word66 = this.state.word30 & this.state.word138;
        this.state.word67 = this.state.word30 & ~this.state.word66;
        this.state.word67 = this.state.word29 | this.state.word67;
        this.state.word67 = this.state.word31 & this.state.word67;
        // word27 still holds word29 | word30 from early in the call, and word26 still holds its
        // masked value, so this chain joins that early work to word138.
        this.state.word27 = this.state.word66 ^ this.state.word27;
        this.state.word27 = this.state.word31 & ~this.state.word27;
        this.state.word26 = this.state.word27 ^ this.state.word26;
        this.state.word26 = this.state.word139 | this.state.word26;
        // The pair is word66 & word29. word66 is then rewritten from this word27 before word27
        // itself is overwritten, so the two lines that follow must keep their order.
        this.state.word27 = this.state.word66 & ~this.state.word29;
        this.state.word27 = this.state.word66 ^ this.state.word27;
        this.state.word66 = this.state.word31 & this.state.word27;
        this.state.word27 = this.state.word31 & ~this.state.word27;
        this.state.word61 = this.state.word138 ^ this.state.word30;
        // word137 and word136 both take word29 | word61. XORing word136 with word61 leaves word29
        // & ~word61.
        this.state.word137 = this.state.word29 | this.state.word61;
        this.state.word136 = this.state.word29 | this.state.word61;
        this.state.word136 = this.state.word61 ^ this.state.word136;
        this.state.word136 = this.state.word31 & ~this.state.word136;
        this.state.word14 = this.state.word61 & ~this.state.word29;
        this.state.word14 = this.state.word61 ^ this.state.word14;
        this.state.word66 = this.state.word14 ^ this.state.word66;
        this.state.word67 = this.state.word14 ^ this.state.word67;
        // word28 still holds word30 & ~word29. The XOR with word61 is then folded into word136
        // through word32 and word67.
        this.state.word28 = this.state.word61 ^ this.state.word28;
        this.state.word136 = this.state.word28 ^ this.state.word136;
        this.state.word136 = this.state.word32 | this.state.word136;
        this.state.word136 = this.state.word67 ^ this.state.word136;
        this.state.word136 = this.state.word139 | this.state.word136;
        // word67 reads word28 before the next line clears word31's bits from it, so the two lines
        // cannot swap.
        this.state.word67 = this.state.word31 & this.state.word28;
        this.state.word28 &= ~this.state.word31;
        this.state.word61 = this.state.word29 | this.state.word61;
        this.state.word61 = this.state.word138 ^ this.state.word61;
        this.state.word14 = this.state.word138 & ~this.state.word30;
        this.state.word14 ^= this.state.word29;
        this.state.word28 = this.state.word14 ^ this.state.word28;
        this.state.word5 = this.state.word29 | this.state.word138;
        this.state.word5 = this.state.word31 & ~this.state.word5;
        this.state.word5 = this.state.word61 ^ this.state.word5;
        this.state.word5 &= ~this.state.word32;
        // After the next few lines, word61 equals word138 & ~word30, the same mask that word14
        // held before its XOR with word29.
        this.state.word61 = this.state.word138 | this.state.word30;
        this.state.word94 = this.state.word31 & this.state.word61;
        this.state.word94 = this.state.word14 ^ this.state.word94;
        this.state.word5 = this.state.word94 ^ this.state.word5;
        this.state.word61 &= ~this.state.word30;
        this.state.word67 = this.state.word61 ^ this.state.word67;
        this.state.word67 = this.state.word32 | this.state.word67;
        this.state.word67 = this.state.word66 ^ this.state.word67;
        this.state.word67 = this.state.word139 & this.state.word67;
        this.state.word140 = this.state.word138 | this.state.word140;
        this.state.word140 = this.state.word141 ^ this.state.word140;
        // word142's new value is used as a mask against word87, word132 and the word112 group
        // results on the following lines.
        this.state.word142 = this.state.word140 ^ this.state.word142;
        this.state.word140 = this.state.word132 | this.state.word142;
        this.state.word110 = this.state.word142 & ~this.state.word110;
        this.state.word110 = this.state.word128 ^ this.state.word110;
        this.state.word101 = this.state.word142 & this.state.word101;
        this.state.word101 = this.state.word123 ^ this.state.word101;
        this.state.word101 |= this.state.word85;
        // word128 reduces to word87 | word142, the same value word130 takes a few lines below.
        this.state.word123 = this.state.word142 & ~this.state.word87;
        this.state.word128 = this.state.word87 | this.state.word123;
        this.state.word111 = this.state.word142 & ~this.state.word111;
        this.state.word111 = this.state.word117 ^ this.state.word111;
        this.state.word114 = this.state.word142 & ~this.state.word114;
        this.state.word114 = this.state.word130 ^ this.state.word114;
        this.state.word114 = this.state.word85 | this.state.word114;
        this.state.word130 = this.state.word87 | this.state.word142;
        this.state.word121 = this.state.word142 & this.state.word121;
        this.state.word121 = this.state.word129 ^ this.state.word121;
        this.state.word101 = this.state.word121 ^ this.state.word101;
        // word40 is rewritten here for the only time in the call. Earlier reads saw its entry
        // value, and the word37 group near the end sees this one.
        this.state.word40 = this.state.word101 ^ this.state.word40;
        this.state.word58 = this.state.word142 & ~this.state.word58;
        this.state.word58 = this.state.word125 ^ this.state.word58;
        this.state.word114 = this.state.word58 ^ this.state.word114;
        this.state.word114 ^= this.state.word30;
        // word121 reduces to word87 & ~(word87 & ~word142), which is word87 & word142, the same as
        // word58.
        this.state.word58 = this.state.word142 & this.state.word87;
        this.state.word125 = this.state.word87 & ~this.state.word142;
        this.state.word101 = this.state.word132 & ~this.state.word125;
        this.state.word121 = this.state.word87 & ~this.state.word125;
        this.state.word20 = this.state.word142 & this.state.word20;
        this.state.word20 = this.state.word63 ^ this.state.word20;
        this.state.word20 = this.state.word85 | this.state.word20;
        this.state.word20 = this.state.word111 ^ this.state.word20;
        // Folds into word104. The word97 masks in the word152 group read this updated value, while
        // the earlier word103 and word107 steps used the entry one.
        this.state.word104 = this.state.word20 ^ this.state.word104;
        this.state.word106 = this.state.word142 & this.state.word106;
        this.state.word106 = this.state.word70 ^ this.state.word106;
        this.state.word106 &= ~this.state.word85;
        this.state.word106 = this.state.word110 ^ this.state.word106;
        // word79 changes only here. The word71 and word78 group earlier read its entry value, and
        // the word126 and word81 steps below read this one.
        this.state.word79 = this.state.word106 ^ this.state.word79;
        this.state.word106 = this.state.word142 ^ this.state.word87;
        this.state.word143 = this.state.word138 | this.state.word143;
        this.state.word143 = this.state.word144 ^ this.state.word143;
        this.state.word145 = this.state.word143 ^ this.state.word145;
        // word143 takes word30 ^ (word138 & ~word29) and is XORed into word27, which still holds
        // word31 & ~(word66 & word29).
        this.state.word143 = this.state.word138 & ~this.state.word29;
        this.state.word143 = this.state.word30 ^ this.state.word143;
        this.state.word27 = this.state.word143 ^ this.state.word27;
        // The pair is word29 & ~word138, because (a | b) ^ b keeps only a's own bits.
        this.state.word143 = this.state.word29 | this.state.word138;
        this.state.word143 = this.state.word138 ^ this.state.word143;
        this.state.word144 = this.state.word31 & ~this.state.word143;
        this.state.word144 = this.state.word137 ^ this.state.word144;
        this.state.word144 = this.state.word32 | this.state.word144;
        this.state.word146 = this.state.word138 | this.state.word146;
        this.state.word146 = this.state.word147 ^ this.state.word146;
        // word148 then masks six words from the word133 group, and each masked value is XORed with
        // a partner from that group.
        this.state.word148 = this.state.word146 ^ this.state.word148;
        this.state.word100 = this.state.word148 & this.state.word100;
        this.state.word100 = this.state.word122 ^ this.state.word100;
        this.state.word100 = this.state.word86 & this.state.word100;
        this.state.word72 = this.state.word148 & this.state.word72;
        this.state.word72 = this.state.word105 ^ this.state.word72;
        this.state.word72 |= this.state.word86;
        this.state.word107 = this.state.word148 & this.state.word107;
        this.state.word107 = this.state.word9 ^ this.state.word107;
        this.state.word107 = this.state.word86 | this.state.word107;
        this.state.word82 = this.state.word148 & this.state.word82;
        this.state.word82 = this.state.word120 ^ this.state.word82;
        this.state.word82 &= ~this.state.word86;
        this.state.word127 = this.state.word148 & this.state.word127;
        this.state.word127 = this.state.word92 ^ this.state.word127;
        this.state.word107 = this.state.word127 ^ this.state.word107;
        this.state.word38 = this.state.word107 ^ this.state.word38;
        this.state.word15 = this.state.word148 & ~this.state.word15;
        this.state.word15 = this.state.word109 ^ this.state.word15;
        this.state.word72 = this.state.word15 ^ this.state.word72;
        // word126 is rewritten here. Earlier masks in the word116 group saw its entry value, and
        // the word79 combinations below see this one.
        this.state.word126 = this.state.word72 ^ this.state.word126;
        // The pair is word79 & word126, since (a & ~b) ^ a keeps only the shared bits.
        this.state.word72 = this.state.word79 & ~this.state.word126;
        this.state.word72 = this.state.word79 ^ this.state.word72;
        this.state.word109 = this.state.word126 | this.state.word79;
        this.state.word107 = this.state.word79 ^ this.state.word126;
        this.state.word127 = this.state.word79 & ~this.state.word126;
        this.state.word100 = this.state.word15 ^ this.state.word100;
        // word99 is rewritten here. The OR into word102 in the word152 group and the final four
        // combinations read this value.
        this.state.word99 = this.state.word100 ^ this.state.word99;
        this.state.word96 = this.state.word148 & this.state.word96;
        this.state.word96 = this.state.word64 ^ this.state.word96;
        this.state.word82 = this.state.word96 ^ this.state.word82;
        // word81 is rewritten here. The earlier word80 and word84 masks used its entry value, and
        // the OR and AND-NOT on the next two lines use the new one.
        this.state.word81 = this.state.word82 ^ this.state.word81;
        this.state.word82 = this.state.word79 | this.state.word81;
        this.state.word96 = this.state.word79 & ~this.state.word81;
        this.state.word149 &= ~this.state.word138;
        this.state.word149 = this.state.word150 ^ this.state.word149;
        // word149 is cleared by word138 and XORed with word150's entry value, then folded into
        // word151. word150 is overwritten on the following lines.
        this.state.word151 = this.state.word149 ^ this.state.word151;
        this.state.word149 = this.state.word131 & this.state.word151;
        this.state.word150 = this.state.word18 ^ this.state.word151;
        this.state.word64 = this.state.word131 & this.state.word150;
        // word15 reduces to word151 | word18, and word9 reduces to word151 & word18. Example:
        // word151=1100 and word18=1010 give 1110 and 1000.
        this.state.word100 = this.state.word18 & ~this.state.word151;
        this.state.word15 = this.state.word151 | this.state.word100;
        this.state.word92 = this.state.word18 | this.state.word151;
        this.state.word120 = this.state.word151 & ~this.state.word18;
        this.state.word9 = this.state.word151 & ~this.state.word120;
        this.state.word105 = this.state.word22 & ~this.state.word120;
        this.state.word122 = this.state.word138 & ~this.state.word29;
        this.state.word146 = this.state.word122 & ~this.state.word31;
        this.state.word146 = this.state.word32 | this.state.word146;
        this.state.word146 = this.state.word28 ^ this.state.word146;
        this.state.word26 = this.state.word146 ^ this.state.word26;
        // Folds into word152, which then masks word10, word75, word115 and word69 to drive the
        // updates of word97, word71 and word116.
        this.state.word152 = this.state.word26 ^ this.state.word152;
        this.state.word10 = this.state.word152 & ~this.state.word10;
        this.state.word10 = this.state.word102 ^ this.state.word10;
        // This is the second update of word97. The masks in the next three lines read it together
        // with the new word104.
        this.state.word97 = this.state.word10 ^ this.state.word97;
        this.state.word10 = this.state.word97 & ~this.state.word104;
        this.state.word102 = this.state.word99 | this.state.word97;
        this.state.word26 = this.state.word97 & this.state.word104;
        this.state.word75 = this.state.word152 & ~this.state.word75;
        this.state.word75 = this.state.word76 ^ this.state.word75;
        this.state.word75 ^= this.state.word138;
        this.state.word76 = this.state.word75 & this.state.word114;
        this.state.word115 = this.state.word152 & ~this.state.word115;
        this.state.word115 = this.state.word93 ^ this.state.word115;
        // This is the second update of word71. Everything from here on reads this value, including
        // the word78 combinations further down.
        this.state.word71 = this.state.word115 ^ this.state.word71;
        this.state.word115 = this.state.word71 & ~this.state.word79;
        this.state.word93 = this.state.word79 | this.state.word71;
        this.state.word69 = this.state.word152 & this.state.word69;
        this.state.word69 = this.state.word11 ^ this.state.word69;
        // word116 is rewritten here, and the next two lines combine it with the new word126.
        this.state.word116 = this.state.word69 ^ this.state.word116;
        this.state.word69 = this.state.word116 & ~this.state.word126;
        this.state.word11 = this.state.word126 | this.state.word116;
        this.state.word122 = this.state.word31 & this.state.word122;
        this.state.word122 = this.state.word143 ^ this.state.word122;
        this.state.word122 = this.state.word32 | this.state.word122;
        this.state.word122 = this.state.word27 ^ this.state.word122;
        this.state.word67 = this.state.word122 ^ this.state.word67;
        // word24 changes here. Its only earlier read used the entry value, and the long block
        // after this point reads the updated one.
        this.state.word24 = this.state.word67 ^ this.state.word24;
        this.state.word67 = this.state.word24 & ~this.state.word92;
        this.state.word67 = this.state.word131 & this.state.word67;
        this.state.word27 = this.state.word24 & ~this.state.word151;
        this.state.word27 = this.state.word131 | this.state.word27;
        this.state.word92 ^= this.state.word24;
        this.state.word67 = this.state.word92 ^ this.state.word67;
        this.state.word143 = this.state.word24 & this.state.word18;
        this.state.word143 = this.state.word151 ^ this.state.word143;
        this.state.word143 = this.state.word131 & this.state.word143;
        this.state.word146 = this.state.word24 & ~this.state.word120;
        this.state.word146 = this.state.word100 ^ this.state.word146;
        this.state.word28 = this.state.word131 & this.state.word146;
        this.state.word28 = this.state.word9 ^ this.state.word28;
        this.state.word147 = this.state.word24 & this.state.word15;
        this.state.word147 = this.state.word18 ^ this.state.word147;
        this.state.word149 = this.state.word147 ^ this.state.word149;
        this.state.word149 = this.state.word22 & this.state.word149;
        // word137 and word147 both take word25 | word77 | word24. word147 is then reduced to
        // (word25 | word77) & ~word24 by the XOR.
        this.state.word147 = this.state.word77 | this.state.word24;
        this.state.word137 = this.state.word25 | this.state.word147;
        this.state.word147 = this.state.word25 | this.state.word147;
        this.state.word147 = this.state.word24 ^ this.state.word147;
        this.state.word110 = this.state.word24 & ~this.state.word18;
        this.state.word110 = this.state.word150 ^ this.state.word110;
        this.state.word70 = this.state.word131 & this.state.word110;
        this.state.word110 &= ~this.state.word131;
        this.state.word20 = this.state.word24 & ~this.state.word9;
        this.state.word20 = this.state.word151 ^ this.state.word20;
        this.state.word111 = this.state.word24 & this.state.word77;
        this.state.word63 = this.state.word111 & ~this.state.word18;
        this.state.word63 = this.state.word0 ^ this.state.word63;
        this.state.word63 &= ~this.state.word51;
        this.state.word129 = this.state.word111 & ~this.state.word25;
        this.state.word117 = this.state.word111 ^ this.state.word25;
        this.state.word117 |= this.state.word18;
        this.state.word117 = this.state.word111 ^ this.state.word117;
        this.state.word117 = this.state.word51 | this.state.word117;
        // The pair is word24 | word120, because (a & ~b) ^ b equals a | b.
        this.state.word141 = this.state.word24 & ~this.state.word120;
        this.state.word141 = this.state.word120 ^ this.state.word141;
        this.state.word141 &= ~this.state.word131;
        this.state.word141 = this.state.word146 ^ this.state.word141;
        this.state.word105 = this.state.word141 ^ this.state.word105;
        this.state.word141 = this.state.word77 ^ this.state.word24;
        this.state.word137 = this.state.word141 ^ this.state.word137;
        this.state.word146 = this.state.word18 & this.state.word137;
        this.state.word146 = this.state.word51 | this.state.word146;
        this.state.word137 = this.state.word18 & ~this.state.word137;
        this.state.word66 = this.state.word25 | this.state.word141;
        this.state.word61 = this.state.word66 | this.state.word18;
        this.state.word61 = this.state.word147 ^ this.state.word61;
        this.state.word117 = this.state.word61 ^ this.state.word117;
        this.state.word117 = this.state.word145 & this.state.word117;
        this.state.word66 &= ~this.state.word18;
        this.state.word61 = this.state.word24 & ~this.state.word77;
        this.state.word84 = this.state.word61 ^ this.state.word84;
        this.state.word84 &= ~this.state.word51;
        this.state.word147 = this.state.word61 ^ this.state.word25;
        this.state.word61 = this.state.word24 & ~this.state.word61;
        this.state.word61 = this.state.word25 | this.state.word61;
        this.state.word61 = this.state.word111 ^ this.state.word61;
        this.state.word61 = this.state.word18 & ~this.state.word61;
        this.state.word61 = this.state.word141 ^ this.state.word61;
        // The pair is word120 & ~word24, because (a & b) ^ b keeps only the bits of b outside a.
        this.state.word94 = this.state.word24 & this.state.word120;
        this.state.word94 = this.state.word120 ^ this.state.word94;
        this.state.word94 = this.state.word131 & ~this.state.word94;
        this.state.word94 = this.state.word92 ^ this.state.word94;
        this.state.word149 = this.state.word94 ^ this.state.word149;
        this.state.word94 = this.state.word24 & ~this.state.word18;
        this.state.word94 = this.state.word151 ^ this.state.word94;
        this.state.word110 = this.state.word94 ^ this.state.word110;
        this.state.word110 = this.state.word22 & ~this.state.word110;
        this.state.word92 = this.state.word131 & ~this.state.word94;
        this.state.word92 = this.state.word20 ^ this.state.word92;
        this.state.word92 = this.state.word22 & this.state.word92;
        // The pair is word24 | word150. Its value is XORed into word64 here and later masked by
        // ~word131.
        this.state.word20 = this.state.word24 & ~this.state.word150;
        this.state.word20 = this.state.word150 ^ this.state.word20;
        this.state.word64 = this.state.word20 ^ this.state.word64;
        this.state.word64 = this.state.word22 & ~this.state.word64;
        this.state.word64 = this.state.word28 ^ this.state.word64;
        this.state.word64 = this.state.word89 | this.state.word64;
        this.state.word20 = this.state.word131 & ~this.state.word20;
        this.state.word28 = this.state.word24 & ~this.state.word100;
        this.state.word28 = this.state.word150 ^ this.state.word28;
        this.state.word28 = this.state.word131 | this.state.word28;
        this.state.word28 = this.state.word94 ^ this.state.word28;
        this.state.word92 = this.state.word28 ^ this.state.word92;
        this.state.word64 = this.state.word92 ^ this.state.word64;
        // This is the second update of word23. The next line reads it, while the steps since the
        // first update saw the earlier value.
        this.state.word23 = this.state.word64 ^ this.state.word23;
        this.state.word102 = this.state.word23 & this.state.word102;
        // word9 ends up as word131 | word64, since (a & ~b) ^ b equals a | b. Example:
        // word131=1100 and word64=1010 give 0100, and 0100 ^ 1010 = 1110.
        this.state.word64 = this.state.word24 & ~this.state.word18;
        this.state.word64 = this.state.word9 ^ this.state.word64;
        this.state.word9 = this.state.word131 & ~this.state.word64;
        this.state.word9 = this.state.word64 ^ this.state.word9;
        this.state.word64 = this.state.word24 & this.state.word151;
        this.state.word64 = this.state.word150 ^ this.state.word64;
        this.state.word150 = this.state.word131 & this.state.word64;
        this.state.word150 = this.state.word18 ^ this.state.word150;
        this.state.word150 = this.state.word22 & this.state.word150;
        this.state.word150 = this.state.word143 ^ this.state.word150;
        this.state.word150 = this.state.word89 | this.state.word150;
        this.state.word27 = this.state.word64 ^ this.state.word27;
        this.state.word110 = this.state.word27 ^ this.state.word110;
        this.state.word150 = this.state.word110 ^ this.state.word150;
        // word78 changes only here. The word71 and word79 combinations in the next group read this
        // value, while the earlier word78 masks used its entry value.
        this.state.word78 = this.state.word150 ^ this.state.word78;
        // word110 reduces to word71 & word78, since word71 & ~(word71 & ~word78) keeps only the
        // shared bits.
        this.state.word150 = this.state.word71 & ~this.state.word78;
        this.state.word110 = this.state.word71 & ~this.state.word150;
        this.state.word93 = this.state.word150 ^ this.state.word93;
        this.state.word93 &= ~this.state.word81;
        this.state.word93 = this.state.word78 ^ this.state.word93;
        this.state.word27 = this.state.word79 | this.state.word150;
        this.state.word27 = this.state.word71 ^ this.state.word27;
        this.state.word27 = this.state.word81 | this.state.word27;
        this.state.word64 = this.state.word79 | this.state.word150;
        this.state.word143 = this.state.word150 & ~this.state.word79;
        this.state.word92 = this.state.word78 & ~this.state.word71;
        this.state.word28 = this.state.word79 | this.state.word92;
        this.state.word94 = this.state.word79 | this.state.word92;
        this.state.word94 = this.state.word110 ^ this.state.word94;
        this.state.word110 = this.state.word71 | this.state.word92;
        this.state.word28 = this.state.word110 ^ this.state.word28;
        this.state.word28 = this.state.word81 | this.state.word28;
        this.state.word110 &= ~this.state.word79;
        this.state.word110 = this.state.word78 ^ this.state.word110;
        this.state.word28 = this.state.word110 ^ this.state.word28;
        this.state.word92 &= ~this.state.word79;
        this.state.word92 = this.state.word150 ^ this.state.word92;
        this.state.word96 = this.state.word92 ^ this.state.word96;
        this.state.word92 = this.state.word71 | this.state.word78;
        this.state.word115 = this.state.word92 ^ this.state.word115;
        this.state.word92 = this.state.word81 & ~this.state.word115;
        this.state.word92 = this.state.word78 ^ this.state.word92;
        this.state.word27 = this.state.word115 ^ this.state.word27;
        this.state.word115 = this.state.word78 ^ this.state.word79;
        this.state.word150 = this.state.word115 | this.state.word81;
        this.state.word150 = this.state.word143 ^ this.state.word150;
        this.state.word115 |= this.state.word81;
        this.state.word115 = this.state.word94 ^ this.state.word115;
        this.state.word94 = this.state.word78 ^ this.state.word71;
        this.state.word64 = this.state.word94 ^ this.state.word64;
        this.state.word82 = this.state.word64 ^ this.state.word82;
        // word15 has held word151 | word18 since the word151 group, and the same AND is taken
        // again further down into word15 itself.
        this.state.word64 = this.state.word24 & this.state.word15;
        this.state.word20 = this.state.word64 ^ this.state.word20;
        this.state.word20 = this.state.word22 & this.state.word20;
        this.state.word20 = this.state.word67 ^ this.state.word20;
        this.state.word20 &= ~this.state.word89;
        this.state.word20 = this.state.word105 ^ this.state.word20;
        // This is the second update of word37. The combinations that follow read it together with
        // the updated word38 and word40.
        this.state.word37 = this.state.word20 ^ this.state.word37;
        // word20 and word105 both hold word37 & ~word38, and word67, word64 and word110 all hold
        // word37 & word38. Each copy keeps its value to the end of the call.
        this.state.word20 = this.state.word37 & ~this.state.word38;
        this.state.word105 = this.state.word37 & ~this.state.word38;
        this.state.word67 = this.state.word37 & this.state.word38;
        this.state.word64 = this.state.word37 & this.state.word38;
        this.state.word94 = this.state.word37 & this.state.word40;
        this.state.word143 = this.state.word38 ^ this.state.word37;
        this.state.word143 = this.state.word40 & this.state.word143;
        this.state.word110 = this.state.word37 & this.state.word38;
        this.state.word15 = this.state.word24 & this.state.word15;
        this.state.word15 = this.state.word100 ^ this.state.word15;
        this.state.word70 = this.state.word15 ^ this.state.word70;
        this.state.word70 = this.state.word22 & ~this.state.word70;
        this.state.word70 = this.state.word9 ^ this.state.word70;
        this.state.word70 &= ~this.state.word89;
        this.state.word70 = this.state.word149 ^ this.state.word70;
        // Folds the word70 chain into word153. Nothing after this point in the method reads
        // word153 again.
        this.state.word153 = this.state.word70 ^ this.state.word153;
        // word149 reduces to word77 | word24, since (a & ~b) | b adds back exactly the bits the
        // mask removed.
        this.state.word70 = this.state.word77 & ~this.state.word24;
        this.state.word149 = this.state.word70 | this.state.word24;
        this.state.word9 = this.state.word149 & ~this.state.word25;
        this.state.word9 = this.state.word77 ^ this.state.word9;
        this.state.word66 = this.state.word9 ^ this.state.word66;
        this.state.word146 = this.state.word66 ^ this.state.word146;
        this.state.word117 = this.state.word146 ^ this.state.word117;
        // word117 gets word29 as its last XOR. word146 and word15 then both hold word114 |
        // word117, and word66 and word100 both hold word117 & ~word114.
        this.state.word117 ^= this.state.word29;
        this.state.word146 = this.state.word114 | this.state.word117;
        this.state.word66 = this.state.word117 & ~this.state.word114;
        this.state.word15 = this.state.word114 | this.state.word117;
        this.state.word100 = this.state.word117 & ~this.state.word114;
        this.state.word137 = this.state.word9 ^ this.state.word137;
        this.state.word149 &= ~this.state.word25;
        this.state.word149 &= ~this.state.word18;
        this.state.word149 = this.state.word129 ^ this.state.word149;
        this.state.word149 = this.state.word145 & ~this.state.word149;
        // word7 still holds word77 & ~word25 from the word25 group. The XOR with word70 and the
        // word18, word25 and word51 steps rebuild it.
        this.state.word7 = this.state.word70 ^ this.state.word7;
        this.state.word7 |= this.state.word18;
        this.state.word7 = this.state.word25 ^ this.state.word7;
        this.state.word7 = this.state.word51 | this.state.word7;
        this.state.word129 = this.state.word25 | this.state.word70;
        this.state.word129 = this.state.word77 ^ this.state.word129;
        this.state.word120 = this.state.word18 & this.state.word129;
        this.state.word120 = this.state.word147 ^ this.state.word120;
        this.state.word120 &= ~this.state.word51;
        this.state.word120 = this.state.word61 ^ this.state.word120;
        this.state.word129 &= ~this.state.word18;
        this.state.word129 = this.state.word141 ^ this.state.word129;
        this.state.word7 = this.state.word129 ^ this.state.word7;
        // The pair reduces to word70 & word25, since (a & ~b) ^ a keeps only the shared bits.
        this.state.word129 = this.state.word70 & ~this.state.word25;
        this.state.word129 = this.state.word70 ^ this.state.word129;
        this.state.word129 = this.state.word18 & this.state.word129;
        this.state.word129 = this.state.word0 ^ this.state.word129;
        this.state.word63 = this.state.word129 ^ this.state.word63;
        this.state.word63 = this.state.word145 & ~this.state.word63;
        this.state.word63 = this.state.word120 ^ this.state.word63;
        // word98 changes only here. The four lines below read this value together with the updated
        // word99.
        this.state.word98 = this.state.word63 ^ this.state.word98;
        // word63 and word129 both hold word98 & ~word99, and word0 and word61 both hold word98 &
        // word99. Example: word98=1100 and word99=1010 give 0100 and 1000.
        this.state.word63 = this.state.word98 & ~this.state.word99;
        this.state.word120 = this.state.word99 ^ this.state.word98;
        this.state.word129 = this.state.word98 & ~this.state.word99;
        this.state.word0 = this.state.word98 & this.state.word99;
        this.state.word61 = this.state.word98 & this.state.word99;
        // This is the last assignment of the call. word141 still holds word77 ^ word24, so word14
        // ends as word77 ^ word24 ^ (word25 | word70), and it stays in the state for whatever
        // reads it next.
        this.state.word14 = this.state.word25 | this.state.word70;
        this.state.word14 = this.state.word141 ^ this.state.word14;
    }
}
