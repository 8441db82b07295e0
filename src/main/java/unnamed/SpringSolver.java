package unnamed;

public final class SpringSolver
{
	public float target;
	public double naturalFrequency;
	public float dampingRatio;

	/**
	 * Advances the spring by the elapsed time and returns the new position in the high 32 bits
	 * and the new velocity in the low 32 bits, both as raw float bits.
	 */
	public final long solve(
			float lastDisplacement,
			float velocity,
			long timeElapsed
	)
	{
		// delta is the distance from the target.
		float delta = lastDisplacement - target;

		// The elapsed time is given in milliseconds.
		double scaledTimeSeconds = timeElapsed / 1000.0;
		float dampingRatio = this.dampingRatio;
		double dampingRatioSquared = (double) dampingRatio * dampingRatio;
		double undampedFrequency = this.naturalFrequency;
		// Holds -dampingRatio * naturalFrequency, the exponential decay rate used by every branch.
		double sign = -dampingRatio * undampedFrequency;
		double solution;
		double velocityTerm1;
		double velocityTerm2;
		double velocityResult;
		// Only a ratio of exactly 1.0f takes the critically damped path. A value a hair either
		// side uses one of the other formulas.
		if (dampingRatio > 1.0f)
		{
			// overdamped, there will be no bouncing
			double root = Math.sqrt(dampingRatioSquared - 1.0) * undampedFrequency;
			double alpha = sign + root;
			double beta = sign - root;
			double displacement = delta;
			// c1 and c2 are fitted so that c1 + c2 equals the start displacement and the initial
			// slope equals velocity.
			double c2 = (beta * displacement - velocity) / (beta - alpha);
			double c1 = displacement - c2;
			double betaTime = beta * scaledTimeSeconds;
			double betaPart = Math.exp(betaTime) * c1;
			double alphaTime = scaledTimeSeconds * alpha;
			solution = Math.exp(alphaTime) * c2 + betaPart;
			velocityTerm1 = Math.exp(betaTime) * (c1 * beta);
			velocityTerm2 = Math.exp(alphaTime) * (c2 * alpha);
			velocityResult = velocityTerm2 + velocityTerm1;
		}
		else if (dampingRatio != 1.0f)
		{
			// underdamped spring will oscillate around the target until it eventually
			// and gradually reaches the target.
			double decayFactor = Math.sqrt(1.0 - dampingRatioSquared) * undampedFrequency;
			double c1 = delta;
			// A ratio of 0 makes decayFactor equal naturalFrequency and sign zero, giving
			// undecayed oscillation. A negative ratio makes the amplitude grow.
			double c2 = (-sign * c1 + velocity) * (1.0 / decayFactor);
			double angle = decayFactor * scaledTimeSeconds;
			double power = scaledTimeSeconds * sign;
			double decay = Math.exp(power);
			double cosPart = Math.cos(angle) * c1;
			solution = (Math.sin(angle) * c2 + cosPart) * decay;
			double decay2 = Math.exp(power);
			double sinPart = Math.sin(angle) * (-decayFactor * c1);
			velocityResult = (Math.cos(angle) * (decayFactor * c2) + sinPart) * decay2 + sign * solution;
		}
		else
		{
			// critically damped: the spring converges to the target without oscillating
			double c1 = delta;
			double c2 = undampedFrequency * c1 + velocity;
			double power = -undampedFrequency * scaledTimeSeconds;
			double term1 = scaledTimeSeconds * c2 + c1;
			solution = Math.exp(power) * term1;
			velocityTerm1 = Math.exp(power) * term1 * -this.naturalFrequency;
			velocityTerm2 = Math.exp(power) * c2;
			velocityResult = velocityTerm2 + velocityTerm1;
		}
		// Adding target turns the displacement back into a position. With target 100, delta 0 and
		// velocity 0, the result is position 100 and velocity 0.
		long positionBits = Float.floatToRawIntBits((float) (solution + target));
		// The mask keeps a negative velocity's sign extension from overwriting the position bits.
		return Float.floatToRawIntBits((float) velocityResult) & 0xffffffffL | positionBits << 32;
	}
}
