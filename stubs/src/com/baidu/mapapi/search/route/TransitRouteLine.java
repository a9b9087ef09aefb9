// Stand-in for Baidu's TransitRouteLine (a route server's transit line): steps, length, time.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteLine {
	/** 一段路程（步行或乘车） */
	public static class TransitStep {
		private String instructions;

		TransitStep(String instructions) {
			this.instructions = instructions;
		}

		public String getInstructions() {
			return instructions;
		}
	}

	private LatLng starting, terminal;
	private List<TransitStep> steps = new ArrayList<TransitStep>();
	private int distance, duration;

	TransitRouteLine(LatLng starting, LatLng terminal) {
		this.starting = starting;
		this.terminal = terminal;
	}

	/** 加一段：长度（米）与用时（秒） */
	void addStep(String instructions, int metres, int seconds) {
		steps.add(new TransitStep(instructions));
		distance += metres;
		duration += seconds;
	}

	/**
	 * Gives the LatLng itself, while the SDK's route line returns a node object that holds the
	 * location.
	 */
	public LatLng getStarting() {
		return starting;
	}

	public LatLng getTerminal() {
		return terminal;
	}

	public List<TransitStep> getAllStep() {
		return steps;
	}

	/** 全程米数 */
	public int getDistance() {
		return distance;
	}

	/** 全程秒数 */
	public int getDuration() {
		return duration;
	}
}
