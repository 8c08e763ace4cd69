/*
 * Declares twenty-six parallel triples of types, all empty of members: an abstract record class, a
 * concrete subclass with a no-argument constructor, and an encoder class whose only object is a
 * static singleton. The triples are unrelated to one another in the type system. Each encoder is
 * tied to its record only by the shared name prefix, with no interface or generic parameter
 * linking them.
 */
package report

// The crash-report record types AppHelpers.registerEncoders registers (FirstRecord ... TwentySixthRecord):
// each record, its value form (which extends it) and the one shared encoder registered for both.
// The callers read no members of them.
abstract class FirstRecord
/**
 * Kotlin classes are final by default and the abstract parent cannot be instantiated. This
 * no-argument subclass is therefore the one concrete FirstRecord type declared here. The same
 * holds for every Value class below.
 */
class FirstRecordValue : FirstRecord()
class FirstRecordEncoder private constructor() { companion object { @JvmField val instance = FirstRecordEncoder() } }
abstract class SecondRecord
class SecondRecordValue : SecondRecord()
/**
 * SecondRecordEncoder shares no supertype with SecondRecord or with the other encoders. Renaming
 * either side therefore breaks the pairing silently, because the compiler checks nothing between
 * them.
 */
class SecondRecordEncoder private constructor() { companion object { @JvmField val instance = SecondRecordEncoder() } }
abstract class ThirdRecord
class ThirdRecordValue : ThirdRecord()
class ThirdRecordEncoder private constructor() { companion object { @JvmField val instance = ThirdRecordEncoder() } }
abstract class FourthRecord
class FourthRecordValue : FourthRecord()
class FourthRecordEncoder private constructor() { companion object { @JvmField val instance = FourthRecordEncoder() } }
abstract class FifthRecord
class FifthRecordValue : FifthRecord()
class FifthRecordEncoder private constructor() { companion object { @JvmField val instance = FifthRecordEncoder() } }
abstract class SixthRecord
class SixthRecordValue : SixthRecord()
class SixthRecordEncoder private constructor() { companion object { @JvmField val instance = SixthRecordEncoder() } }
abstract class SeventhRecord
class SeventhRecordValue : SeventhRecord()
class SeventhRecordEncoder private constructor() { companion object { @JvmField val instance = SeventhRecordEncoder() } }
abstract class EighthRecord
class EighthRecordValue : EighthRecord()
class EighthRecordEncoder private constructor() { companion object { @JvmField val instance = EighthRecordEncoder() } }
abstract class NinthRecord
class NinthRecordValue : NinthRecord()
class NinthRecordEncoder private constructor() { companion object { @JvmField val instance = NinthRecordEncoder() } }
abstract class TenthRecord
class TenthRecordValue : TenthRecord()
class TenthRecordEncoder private constructor() { companion object { @JvmField val instance = TenthRecordEncoder() } }
abstract class EleventhRecord
class EleventhRecordValue : EleventhRecord()
class EleventhRecordEncoder private constructor() { companion object { @JvmField val instance = EleventhRecordEncoder() } }
abstract class TwelfthRecord
class TwelfthRecordValue : TwelfthRecord()
class TwelfthRecordEncoder private constructor() { companion object { @JvmField val instance = TwelfthRecordEncoder() } }
abstract class ThirteenthRecord
class ThirteenthRecordValue : ThirteenthRecord()
class ThirteenthRecordEncoder private constructor() { companion object { @JvmField val instance = ThirteenthRecordEncoder() } }
abstract class FourteenthRecord
class FourteenthRecordValue : FourteenthRecord()
/**
 * Since no other instance can exist, comparing against instance by reference is enough to
 * recognise this encoder.
 */
class FourteenthRecordEncoder private constructor() { companion object { @JvmField val instance = FourteenthRecordEncoder() } }
abstract class FifteenthRecord
class FifteenthRecordValue : FifteenthRecord()
class FifteenthRecordEncoder private constructor() { companion object { @JvmField val instance = FifteenthRecordEncoder() } }
abstract class SixteenthRecord
class SixteenthRecordValue : SixteenthRecord()
class SixteenthRecordEncoder private constructor() { companion object { @JvmField val instance = SixteenthRecordEncoder() } }
abstract class SeventeenthRecord
class SeventeenthRecordValue : SeventeenthRecord()
class SeventeenthRecordEncoder private constructor() { companion object { @JvmField val instance = SeventeenthRecordEncoder() } }
abstract class EighteenthRecord
class EighteenthRecordValue : EighteenthRecord()
class EighteenthRecordEncoder private constructor() { companion object { @JvmField val instance = EighteenthRecordEncoder() } }
abstract class NineteenthRecord
class NineteenthRecordValue : NineteenthRecord()
class NineteenthRecordEncoder private constructor() { companion object { @JvmField val instance = NineteenthRecordEncoder() } }
abstract class TwentiethRecord
class TwentiethRecordValue : TwentiethRecord()
class TwentiethRecordEncoder private constructor() { companion object { @JvmField val instance = TwentiethRecordEncoder() } }
abstract class TwentyFirstRecord
class TwentyFirstRecordValue : TwentyFirstRecord()
class TwentyFirstRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFirstRecordEncoder() } }
abstract class TwentySecondRecord
class TwentySecondRecordValue : TwentySecondRecord()
class TwentySecondRecordEncoder private constructor() { companion object { @JvmField val instance = TwentySecondRecordEncoder() } }
abstract class TwentyThirdRecord
class TwentyThirdRecordValue : TwentyThirdRecord()
class TwentyThirdRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyThirdRecordEncoder() } }
abstract class TwentyFourthRecord
class TwentyFourthRecordValue : TwentyFourthRecord()
class TwentyFourthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFourthRecordEncoder() } }
abstract class TwentyFifthRecord
class TwentyFifthRecordValue : TwentyFifthRecord()
class TwentyFifthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFifthRecordEncoder() } }
abstract class TwentySixthRecord
class TwentySixthRecordValue : TwentySixthRecord()
/**
 * The list ends at TwentySixth. A new kind keeps the same three declarations: an abstract record,
 * a final no-argument value subclass, and an encoder with a private constructor and a static
 * instance.
 */
class TwentySixthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentySixthRecordEncoder() } }
