package app.core.util

// The crash-report record types (FirstRecord ... TwentySixthRecord), their value forms and one
// encoder per record that AppHelpers.registerEncoders registers for both. The callers read no
// fields of them; each encoder is a single shared instance.
class FirstRecord
class FirstRecordValue
class FirstRecordEncoder private constructor() { companion object { @JvmField val instance = FirstRecordEncoder() } }
class SecondRecord
class SecondRecordValue
class SecondRecordEncoder private constructor() { companion object { @JvmField val instance = SecondRecordEncoder() } }
class ThirdRecord
class ThirdRecordValue
class ThirdRecordEncoder private constructor() { companion object { @JvmField val instance = ThirdRecordEncoder() } }
class FourthRecord
class FourthRecordValue
class FourthRecordEncoder private constructor() { companion object { @JvmField val instance = FourthRecordEncoder() } }
class FifthRecord
class FifthRecordValue
class FifthRecordEncoder private constructor() { companion object { @JvmField val instance = FifthRecordEncoder() } }
class SixthRecord
class SixthRecordValue
class SixthRecordEncoder private constructor() { companion object { @JvmField val instance = SixthRecordEncoder() } }
class SeventhRecord
class SeventhRecordValue
class SeventhRecordEncoder private constructor() { companion object { @JvmField val instance = SeventhRecordEncoder() } }
class EighthRecord
class EighthRecordValue
class EighthRecordEncoder private constructor() { companion object { @JvmField val instance = EighthRecordEncoder() } }
class NinthRecord
class NinthRecordValue
class NinthRecordEncoder private constructor() { companion object { @JvmField val instance = NinthRecordEncoder() } }
class TenthRecord
class TenthRecordValue
class TenthRecordEncoder private constructor() { companion object { @JvmField val instance = TenthRecordEncoder() } }
class EleventhRecord
class EleventhRecordValue
class EleventhRecordEncoder private constructor() { companion object { @JvmField val instance = EleventhRecordEncoder() } }
class TwelfthRecord
class TwelfthRecordValue
class TwelfthRecordEncoder private constructor() { companion object { @JvmField val instance = TwelfthRecordEncoder() } }
class ThirteenthRecord
class ThirteenthRecordValue
class ThirteenthRecordEncoder private constructor() { companion object { @JvmField val instance = ThirteenthRecordEncoder() } }
class FourteenthRecord
class FourteenthRecordValue
class FourteenthRecordEncoder private constructor() { companion object { @JvmField val instance = FourteenthRecordEncoder() } }
class FifteenthRecord
class FifteenthRecordValue
class FifteenthRecordEncoder private constructor() { companion object { @JvmField val instance = FifteenthRecordEncoder() } }
class SixteenthRecord
class SixteenthRecordValue
class SixteenthRecordEncoder private constructor() { companion object { @JvmField val instance = SixteenthRecordEncoder() } }
class SeventeenthRecord
class SeventeenthRecordValue
class SeventeenthRecordEncoder private constructor() { companion object { @JvmField val instance = SeventeenthRecordEncoder() } }
class EighteenthRecord
class EighteenthRecordValue
class EighteenthRecordEncoder private constructor() { companion object { @JvmField val instance = EighteenthRecordEncoder() } }
class NineteenthRecord
class NineteenthRecordValue
class NineteenthRecordEncoder private constructor() { companion object { @JvmField val instance = NineteenthRecordEncoder() } }
class TwentiethRecord
class TwentiethRecordValue
class TwentiethRecordEncoder private constructor() { companion object { @JvmField val instance = TwentiethRecordEncoder() } }
class TwentyFirstRecord
class TwentyFirstRecordValue
class TwentyFirstRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFirstRecordEncoder() } }
class TwentySecondRecord
class TwentySecondRecordValue
class TwentySecondRecordEncoder private constructor() { companion object { @JvmField val instance = TwentySecondRecordEncoder() } }
class TwentyThirdRecord
class TwentyThirdRecordValue
class TwentyThirdRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyThirdRecordEncoder() } }
class TwentyFourthRecord
class TwentyFourthRecordValue
class TwentyFourthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFourthRecordEncoder() } }
class TwentyFifthRecord
class TwentyFifthRecordValue
class TwentyFifthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentyFifthRecordEncoder() } }
class TwentySixthRecord
class TwentySixthRecordValue
class TwentySixthRecordEncoder private constructor() { companion object { @JvmField val instance = TwentySixthRecordEncoder() } }
