<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="addTrigger2" onsubmit="planJson.value=JSON.stringify({cron:cron.value})">
<input type="hidden" name="jobName" value="${fn:escapeXml(param.jobName)}"><input type="hidden" name="planJson">
<g:formItem labelName="计划名称"><input name="trigName"></g:formItem>
<g:formItem labelName="Cron表达式"><input name="cron" value="0/10 * * * * ?"></g:formItem>
<button>保存</button> <a href="getTriggersByJob?jobName=${fn:escapeXml(param.jobName)}">返回</a>
</form>
</body></html>
