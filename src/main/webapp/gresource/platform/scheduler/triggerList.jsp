<%@ include file="/gresource/platform/common/head.jsp" %>
<c:set var="jn" value="${fn:escapeXml(jobName)}"/>
<p>任务: ${jn} <a href="addTrigger1?jobName=${jn}">添加计划</a> <a href="jobList">返回</a></p>
<table><tr><th>计划名称</th><th>Cron表达式</th><th>状态</th><th>下次执行</th><th></th></tr>
<c:forEach items="${list}" var="t"><c:set var="n" value="${fn:escapeXml(t.key.name)}"/><c:set var="s" value="${mapState[t.key.name]}"/>
<tr><td>${n}</td><td>${t.description}</td><td>${s}</td><td><fmt:formatDate value="${t.nextFireTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td><a href="toggleTriggerRun?trigName=${n}&jobName=${jn}">${s == 'PAUSED' ? '启用' : '暂停'}</a>
<a href="delTrigger?trigName=${n}&jobName=${jn}" onclick="return confirm('确定删除吗?')">删除</a> <a href="getLogList?jobName=${jn}&trigName=${n}">日志</a></td></tr>
</c:forEach></table>
</body></html>
