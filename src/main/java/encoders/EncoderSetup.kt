package encoders

/** Something that takes encoder registrations (the target of registerEncoders). */
interface EncoderSetup
